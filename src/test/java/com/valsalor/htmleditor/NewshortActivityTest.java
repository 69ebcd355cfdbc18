/*
 * Robolectric tests for the shortcut manager screen, which is reached the way a user reaches it:
 * by launching the settings screen and tapping its Manage Shortcuts row, which seeds 31 default
 * shortcuts under keys "0" to "30" in the "shorts" store. The helpers read the list through its
 * adapter, click buttons on the latest alert dialog, and fill the dialog's text field. The tests
 * cover adding, changing, deleting, clearing and restoring shortcuts, and check that the count is
 * stored as a string under "total" in "totalshort" and that the list survives leaving the screen.
 */
package com.valsalor.htmleditor;

import static com.valsalor.htmleditor.SettingsActivityTest.idle;
import static com.valsalor.htmleditor.SettingsActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewshortActivityTest {
	
	/** Opens the shortcut manager the way a user does: from the Manage Shortcuts row. */
	static ActivityController<NewshortActivity> open() {
		// Opening settings first means the tap on the row does its seeding, and the activity is
		// then built from the very intent that tap started.
		SettingsActivity settings = SettingsActivityTest.open();
		SettingsActivityTest.tap(settings, R.id.listviewmanages);
		Intent intent = shadowOf(settings).getNextStartedActivity();
		return Robolectric.buildActivity(NewshortActivity.class, intent).setup();
	}
	
	/**
	 * Reads the adapter rather than the child views, so rows that are scrolled off screen are
	 * counted too.
	 */
	static List<String> items(NewshortActivity a) {
		ListView l = a.findViewById(R.id.listview1);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			out.add((String) l.getAdapter().getItem(i));
		}
		return out;
	}
	
	/**
	 * Reads keys "0" to "30" as currently stored. restoreDefaultGivesTheSeededShortcuts calls it
	 * before any edit to capture the original seed.
	 */
	static List<String> seeded() {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < 31; i++) {
			out.add(prefs("shorts").getString(String.valueOf(i), null));
		}
		return out;
	}
	
	static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs work that the click posted, such as toasts and list refreshes, before the caller
		// asserts.
		idle();
	}
	
	/** The text field of the Add or Change dialog on screen. */
	static EditText field() {
		// Assumes the dialog's custom view is a ViewGroup with the EditText as its first child.
		return (EditText) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0);
	}
	
	static void enter(String text) {
		field().setText(text);
		press(AlertDialog.BUTTON_POSITIVE);
	}
	
	static void longPress(NewshortActivity a, int position) {
		ListView l = a.findViewById(R.id.listview1);
		// Calls the listener directly with a null view and with the position also used as the id.
		l.getOnItemLongClickListener().onItemLongClick(l, null, position, position);
	}
	
	@Test
	public void opensListingStoredShortcutsInKeyOrder() {
		NewshortActivity a = open().get();
		// The seeded list appears in the same order as keys "0" to "30".
		assertEquals(31, items(a).size());
		assertEquals(seeded(), items(a));
		assertEquals("<html></html>", items(a).get(0));
		assertTrue(a.findViewById(R.id._fab).isShown());
	}
	
	@Test
	public void addRefusesBlankAndPutsNewShortcutOnTop() {
		NewshortActivity a = open().get();
		a.findViewById(R.id._fab).performClick();
		// Text made only of spaces and newlines counts as blank, so nothing is added and the size
		// stays 31.
		enter(" \n  \n");
		assertEquals("Shortcut can't be empty!", ShadowToast.getTextOfLatestToast());
		assertEquals(31, items(a).size());
		a.findViewById(R.id._fab).performClick();
		enter("<u></u>");
		assertEquals("New shortcut added", ShadowToast.getTextOfLatestToast());
		// A new shortcut goes to index 0, which takes the count to 32.
		assertEquals("<u></u>", items(a).get(0));
		assertEquals(32, items(a).size());
		assertEquals("32", prefs("totalshort").getString("total", null));
	}
	
	@Test
	public void changeRefusesBlankAndReplacesInPlace() {
		NewshortActivity a = open().get();
		longPress(a, 2);
		// The positive button of the long-press dialog opens the Change dialog, already filled
		// with the shortcut at that row.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("<head></head>", field().getText().toString());
		enter("  \n ");
		assertEquals("Shortcut can't be empty!", ShadowToast.getTextOfLatestToast());
		assertEquals("<head></head>", items(a).get(2));
		longPress(a, 2);
		press(AlertDialog.BUTTON_POSITIVE);
		enter("<em></em>");
		assertEquals("Shortcut Changed", ShadowToast.getTextOfLatestToast());
		assertEquals("<em></em>", items(a).get(2));
		// The change replaces the entry in place: index 3 keeps its old value and the size stays
		// 31.
		assertEquals("<title></title>", items(a).get(3));
		assertEquals(31, items(a).size());
	}
	
	@Test
	public void deleteRemovesShortcutAndStoresCount() {
		NewshortActivity a = open().get();
		longPress(a, 0);
		// On the long-press dialog the neutral button deletes, and the entry below moves up to
		// index 0.
		press(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("Shortcut Deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(30, items(a).size());
		assertEquals("<body></body>", items(a).get(0));
		assertEquals("30", prefs("totalshort").getString("total", null));
	}
	
	@Test
	public void clearAllEmptiesList() {
		NewshortActivity a = open().get();
		a.findViewById(R.id.button_all).performClick();
		// The Clear All confirmation is accepted, which also stores the total as "0".
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, items(a).size());
		assertEquals("0", prefs("totalshort").getString("total", null));
	}
	
	@Test
	public void restoreDefaultGivesTheSeededShortcuts() {
		NewshortActivity a = open().get();
		List<String> defaults = seeded();
		a.findViewById(R.id.button_all).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		a.findViewById(R.id.button_default).performClick();
		// Restoring after a full clear brings back exactly the seed captured before the clear, in
		// its original order.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(defaults, items(a));
		assertEquals("31", prefs("totalshort").getString("total", null));
	}
	
	@Test
	public void leavingStoresListForNextVisit() {
		ActivityController<NewshortActivity> c = open();
		NewshortActivity a = c.get();
		longPress(a, 0);
		press(AlertDialog.BUTTON_NEUTRAL);
		a.findViewById(R.id._fab).performClick();
		enter("<u></u>");
		List<String> before = items(a);
		// Pausing and stopping the screen is what stores the edited list. Reopening goes through
		// settings again, which does not reseed, so the list read afterwards must match the list
		// before leaving.
		c.pause().stop();
		assertEquals(before, items(open().get()));
	}
	
	@Test
	public void backArrowAndBackKeyClose() {
		NewshortActivity a = open().get();
		a.findViewById(R.id.imageview1).performClick();
		assertTrue(a.isFinishing());
		NewshortActivity b = open().get();
		// A full down and up pair is sent, so back handling that waits for the key release is also
		// covered.
		b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		b.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(b.isFinishing());
	}
}
