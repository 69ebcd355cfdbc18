/*
 * Robolectric tests for the settings screen, which the app's launcher intent opens. Its static
 * helpers (open, idle, prefs) are shared with NewshortActivityTest. Each list row is a ListView
 * holding one row, and each option is a clickable row paired with a Switch; both write string
 * values into named SharedPreferences files. The tests check titles and layout, stored switch
 * states, links opened and copied, the seeding of shortcuts, the About and Version rows, and the
 * ripple background helper.
 */
package com.valsalor.htmleditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	
	/**
	 * Order matches the titles array in launcherOpensSettingsWithRowsAndStoredSwitches.
	 */
	static final int[] LISTS = {R.id.listview_saving, R.id.listviewmanages, R.id.listview_yt, R.id.listview_insta, R.id.listview_about, R.id.listview_version};
	/**
	 * Order matches the on array and the rows, files and keys arrays in optionsFlipStoreAndReopen,
	 * position by position.
	 */
	static final int[] SWITCHES = {R.id.switch_fastcode, R.id.switch_autoppen, R.id.switch_line, R.id.switch_tools, R.id.switch_aoi, R.id.switch_splash};
	
	/** Starts the app as Android does: through the launcher intent of the manifest. */
	static SettingsActivity open() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valsalor.htmleditor");
		// Fails if the manifest's launcher entry points to any other activity.
		assertEquals(SettingsActivity.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume. The idle that follows lets
		// posted work run, so the list rows exist before a test reads them.
		SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class, launch).setup().get();
		idle();
		return a;
	}
	
	static void idle() {
		// Runs every task queued on the main looper so far. Without it, toasts and dialogs posted
		// by a click may not show up yet.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	static SharedPreferences prefs(String name) {
		// Opens the same app-private files the activities write to. Robolectric gives each test a
		// fresh application, so values stored in one test do not leak into another.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}
	
	static String subtitle(Activity a, int list) {
		// Reads textview2 of the first row.
		return ((TextView) ((ListView) a.findViewById(list)).getChildAt(0).findViewById(R.id.textview2)).getText().toString();
	}
	
	static void tap(Activity a, int list) {
		ListView l = a.findViewById(list);
		// Clicks row 0, passing that row's view with position 0 and id 0.
		l.performItemClick(l.getChildAt(0), 0, 0);
	}
	
	static void longPress(Activity a, int list) {
		ListView l = a.findViewById(list);
		// Also asserts that the listener returns true, that is, it consumed the long press.
		assertTrue(l.getOnItemLongClickListener().onItemLongClick(l, l.getChildAt(0), 0, 0));
	}
	
	static String clipboard(Activity a) {
		// Reads the text of the first item of the primary clip. This fails if nothing has been
		// copied.
		return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
	}
	
	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
	
	@Test
	public void launcherOpensSettingsWithRowsAndStoredSwitches() {
		// Storing "n" before opening turns a switch off. Keys with no stored value show as on,
		// which gives the on array below: false only for fc and tools.
		prefs("save").edit().putString("fc", "n").commit();
		prefs("tools").edit().putString("tools", "n").commit();
		SettingsActivity a = open();
		String[] titles = {"Saving location", "Manage Shortcuts", "YouTube", "Instagram", "About", "Version"};
		for (int i = 0; i < LISTS.length; i++) {
			ListView l = a.findViewById(LISTS[i]);
			View row = l.getChildAt(0);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.textview1)).getText().toString());
			// Requiring a positive height and a bottom within the list fails when a list is too
			// short to show its one row.
			assertTrue(titles[i], row.isShown() && row.getHeight() > 0 && row.getBottom() <= l.getHeight());
		}
		boolean[] on = {false, true, true, false, true, true};
		for (int i = 0; i < SWITCHES.length; i++) {
			Switch s = a.findViewById(SWITCHES[i]);
			assertTrue(s.isShown());
			assertEquals(on[i], s.isChecked());
		}
	}
	
	@Test
	public void backArrowClosesAndLongPressSaysBack() {
		SettingsActivity a = open();
		// A long press on the back arrow only shows a "Back" toast. The click that follows is what
		// finishes the activity.
		a.findViewById(R.id.imageview1).performLongClick();
		assertEquals("Back", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.imageview1).performClick();
		assertTrue(a.isFinishing());
	}
	
	@Test
	public void upgradeOpensStoreLink() {
		SettingsActivity a = open();
		a.findViewById(R.id.button1).performClick();
		Intent i = started(a);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.editorpro", i.getDataString());
	}
	
	@Test
	public void optionsFlipStoreAndReopen() {
		int[] rows = {R.id.linear_autoplay, R.id.linear_autoopen, R.id.linear_linecount, R.id.linear_tools, R.id.linear_aoi, R.id.linear_splash};
		// files[i] and keys[i] name the store and key for rows[i] and SWITCHES[i]: fc, cc, aoi and
		// splashe live in "save", line in "line", tools in "tools".
		String[] files = {"save", "save", "line", "tools", "save", "save"};
		String[] keys = {"fc", "cc", "line", "tools", "aoi", "splashe"};
		SettingsActivity a = open();
		for (int i = 0; i < rows.length; i++) {
			a.findViewById(rows[i]).performClick();
			// From the default state a row click writes "n", and the click on its switch then
			// writes an empty string. The last row click leaves each option so that it reads as
			// off on the next open.
			assertEquals(keys[i], "n", prefs(files[i]).getString(keys[i], null));
			a.findViewById(SWITCHES[i]).performClick();
			assertEquals(keys[i], "", prefs(files[i]).getString(keys[i], null));
			a.findViewById(rows[i]).performClick();
		}
		// A fresh activity reads the stored values, so all six switches must come up unchecked.
		SettingsActivity again = open();
		for (int s : SWITCHES) {
			assertTrue(!((Switch) again.findViewById(s)).isChecked());
		}
		again.findViewById(R.id.switch_fastcode).performLongClick();
		assertEquals("FastCode Version 2.0", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void savingLocationShowsAndCopiesDataFolder() {
		SettingsActivity a = open();
		// Unlike FileUtil.getPackageDataDir, the path shown here ends with "/". Both the subtitle
		// and the copied text must carry it.
		String folder = a.getExternalFilesDir(null).getAbsolutePath() + "/";
		assertEquals(folder, subtitle(a, R.id.listview_saving));
		longPress(a, R.id.listview_saving);
		assertEquals(folder, clipboard(a));
		assertEquals("Path Copied", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void manageShortcutsSeedsDefaultsOnceThenOpensManager() {
		SettingsActivity a = open();
		tap(a, R.id.listviewmanages);
		assertEquals(NewshortActivity.class.getName(), started(a).getComponent().getClassName());
		SharedPreferences shorts = prefs("shorts");
		assertEquals(31, shorts.getAll().size());
		assertEquals("<html></html>", shorts.getString("0", null));
		assertEquals("<i></i>", shorts.getString("6", null));
		assertTrue(shorts.getString("30", "").startsWith("<input type=\"radio\""));
		assertEquals("31", prefs("totalshort").getString("total", null));
		assertEquals("yes", prefs("totalshort").getString("check", null));
		assertTrue(!prefs("totalshort").getString("first", "").isEmpty());
		
		// Changing key "0" lets the second tap prove that the seed does not overwrite existing
		// data.
		shorts.edit().putString("0", "<em></em>").commit();
		SettingsActivity later = open();
		tap(later, R.id.listviewmanages);
		assertEquals(NewshortActivity.class.getName(), started(later).getComponent().getClassName());
		assertEquals("<em></em>", shorts.getString("0", null));
		assertEquals(31, shorts.getAll().size());
	}
	
	/**
	 * A tap must start an ACTION_VIEW intent for the opened URL, and a long press must copy the
	 * copied URL. The two may differ.
	 */
	static void opensAndCopiesLink(int list, String opened, String copied) {
		SettingsActivity a = open();
		tap(a, list);
		Intent i = started(a);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(opened, i.getDataString());
		longPress(a, list);
		assertEquals(copied, clipboard(a));
		assertEquals("URL Copied", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void youtubeOpensAndCopiesChannel() {
		opensAndCopiesLink(R.id.listview_yt, "https://m.youtube.com/channel/EXAMPLE_CHANNEL_ID", "https://m.youtube.com/channel/EXAMPLE_CHANNEL_ID");
	}
	
	@Test
	public void instagramOpensAndCopiesPage() {
		// For Instagram the opened and copied URLs differ.
		opensAndCopiesLink(R.id.listview_insta, "https://www.instagram.com/janedoeofficial/", "https://www.instagram.com/examplesoft/?hl=en");
	}
	
	@Test
	public void aboutShowsDialog() {
		SettingsActivity a = open();
		tap(a, R.id.listview_about);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("HTML Creator", shadowOf(d).getTitle().toString());
		// Only the start of the message is checked.
		assertTrue(shadowOf(d).getMessage().toString().startsWith("Developed by ExampleSoft"));
	}
	
	@Test
	public void versionShowsAndCopies() {
		SettingsActivity a = open();
		assertEquals("5.1", subtitle(a, R.id.listview_version));
		longPress(a, R.id.listview_version);
		assertEquals("5.1", clipboard(a));
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void rippleRoundStrokeTakesColourWithOrWithoutHash() {
		SettingsActivity a = open();
		for (String stroke : new String[] {"00ff00", "#00ff00"}) {
			View v = new View(a);
			a._rippleRoundStroke(v, "#ffffff", "#ff0000", 8, 2.9, stroke);
			GradientDrawable g = (GradientDrawable) ((RippleDrawable) v.getBackground()).getDrawable(0);
			assertEquals(8f, g.getCornerRadius(), 0f);
			assertEquals(0xff00ff00, shadowOf(g).getStrokeColor());
			assertEquals(2, shadowOf(g).getStrokeWidth());
		}
	}
}
