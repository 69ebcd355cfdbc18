/*
 * Keeps an editable list of text shortcuts in a ListView and stores it in two preference files.
 * initializeLogic reads the count under "total" in "totalshort" and loads that many strings from
 * "shorts" under the keys "0", "1" and so on. onStop writes the list back under the same keys and
 * stores the count. The floating button adds an entry, a long press changes or deletes one, and
 * two buttons clear the list or replace it with built-in HTML snippets. Every edit acts on the
 * in-memory list1, and the "shorts" entries are written only in onStop.
 */
package com.valsalor.htmleditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

public class NewshortActivity extends AppCompatActivity {
	
	/**
	 * Position used to build the "shorts" key while loading; it rises in step with the loop
	 * counter.
	 */
	private double loadIndex = 0;
	
	/**
	 * Holds the shortcuts in display order; the index of each entry is also its storage key.
	 */
	private ArrayList<String> list1 = new ArrayList<>();
	
	private FloatingActionButton _fab;
	private LinearLayout linear1;
	private ListView listview1;
	private ImageView imageview1;
	private TextView textview1;
	private Button button_all;
	private Button button_default;
	
	/**
	 * "totalshort" holds the entry count under "total", and "shorts" holds one string per index.
	 */
	private SharedPreferences totalshort;
	/**
	 * newshort builds both the add dialog and the change dialog, so each use sets its view, title
	 * and buttons again before showing.
	 */
	private AlertDialog.Builder newshort;
	private AlertDialog.Builder longpress;
	private SharedPreferences shorts;
	private AlertDialog.Builder def;
	private AlertDialog.Builder clear;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.newshort);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_fab = findViewById(R.id._fab);
		linear1 = findViewById(R.id.linear1);
		listview1 = findViewById(R.id.listview1);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		button_all = findViewById(R.id.button_all);
		button_default = findViewById(R.id.button_default);
		totalshort = getSharedPreferences("totalshort", Activity.MODE_PRIVATE);
		newshort = new AlertDialog.Builder(this);
		longpress = new AlertDialog.Builder(this);
		shorts = getSharedPreferences("shorts", Activity.MODE_PRIVATE);
		def = new AlertDialog.Builder(this);
		clear = new AlertDialog.Builder(this);
		
		listview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				longpress.setTitle("Shortcut");
				longpress.setMessage("Select action");
				longpress.setPositiveButton("Change", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
							LinearLayout layout1 = new LinearLayout(NewshortActivity.this);
							layout1.setOrientation(LinearLayout.VERTICAL);
							LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
							EditText edittxt1 = new EditText(NewshortActivity.this);
							edittxt1.setHint("Enter shortcut");
							edittxt1.setLayoutParams(layoutparam);
							edittxt1.setElevation(6);
							edittxt1.setTextColor(Color.WHITE);
							// Fills the field with the current text so the user edits the existing
							// shortcut.
							edittxt1.setText(list1.get(_position));layout1.addView(edittxt1);
                        newshort.setView(layout1);
                        newshort.setTitle("Change Shortcut");
                        newshort.setPositiveButton("Change", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
                                string = edittxt1.getText().toString();
                                // Removes newlines and spaces before the empty test, so input such
                                // as " \n " is rejected, while text with other characters is
                                // accepted.
                                if (string.replace("\n", "").replace(" ", "").equals("")) {
                                        SketchwareUtil.showMessage(getApplicationContext(), "Shortcut can't be empty!");
                                } else {
                                        // Removing and then inserting at the same index replaces
                                        // the entry in place. The size does not change, so "total"
                                        // is not rewritten here.
                                        list1.remove(_position);
                                        list1.add(_position, string);
                                        SketchwareUtil.showMessage(getApplicationContext(), "Shortcut Changed");
                                        // A new adapter is built over list1 so the list shows the
                                        // changed entry.
                                        listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1,list1));((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
                                }
                        }
								});
                        newshort.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
                               
							}
						});
                        newshort.create().show();
					}
				});
				longpress.setNegativeButton("Back", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				longpress.setNeutralButton("Delete", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						list1.remove(_position);
						// Stores the smaller count at once, but the strings in "shorts" are
						// rewritten only in onStop.
						totalshort.edit().putString("total", String.valueOf((long)(list1.size()))).commit();
						SketchwareUtil.showMessage(getApplicationContext(), "Shortcut Deleted");
						listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1,list1));((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				});
				longpress.create().show();
                return true;
            }
        });
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Closing goes through finish, so onStop still runs and saves the list.
				finish();
			}
		});
		
		button_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clear.setTitle("Clear all shortcuts");
				clear.setMessage("Do you want to delete all shortcuts?");
				clear.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						// The existing adapter is told the data changed instead of being replaced.
						list1.clear();
						totalshort.edit().putString("total", String.valueOf((long)(list1.size()))).commit();
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				});
				clear.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				clear.create().show();
			}
		});
		
		button_default.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				def.setTitle("Restore Default");
				def.setMessage("Do you want to restore default shortcuts?");
				def.setPositiveButton("Default", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						// Replaces the whole list, so any custom shortcuts are lost once onStop
						// saves.
						list1.clear();
						list1.add("<html></html>");
						list1.add("<body></body>");
						list1.add("<head></head>");
						list1.add("<title></title>");
						list1.add("<label></label>");
						list1.add("<b></b>");
						list1.add("<i></i>");
						list1.add("<p></p>");
						list1.add("<br></br>");
						list1.add("<div></div>");
						list1.add("<kbd></kbd>");
						list1.add("<h1></h1>");
						list1.add("<h2></h2>");
						list1.add("<h3></h3>");
						list1.add("<h4></h4>");
						list1.add("<h5></h5>");
						list1.add("<h6></h6>");
						list1.add("<form></form>");
						list1.add("<script></script>");
						list1.add("<style></style>");
						list1.add("<div align=\"center\"></div>");
						list1.add("<table></table>");
						list1.add("<td></td>");
						list1.add("<tr></tr>");
						list1.add("<a href=https://www.google.com>link</a>");
						list1.add("<p style=\"color:green\">This is demo content.</p> ");
						list1.add("<p style = \"font-family:georgia,garamond,serif;font-size:16px;font-style:italic;\">This is demo text</p>");
						list1.add("<body style=\"background-color:powderblue;\"></body>");
						list1.add("<button>Click Me!</button>");
						list1.add("<textarea id=\"id\" name=\"name\" rows=\"5\" cols=\"50\"></textarea>");
						list1.add("<input type=\"radio\" id=\"male\" name=\"gender\" value=\"male\"> <label for=\"male\">Male</label>");
						// Also stores a "first" marker in "totalshort"; this class never reads it.
						totalshort.edit().putString("first", "acmesoft").commit();
						// The count becomes the number of defaults just added; onStop then writes
						// each one under "0" upward.
						totalshort.edit().putString("total", String.valueOf((long)(list1.size()))).commit();
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				});
				def.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				def.create().show();
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
					LinearLayout layout1 = new LinearLayout(NewshortActivity.this);
					layout1.setOrientation(LinearLayout.VERTICAL);
					LinearLayout.LayoutParams layoutparam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					EditText edittxt1 = new EditText(NewshortActivity.this);
					edittxt1.setHint("Enter shortcut");
					edittxt1.setLayoutParams(layoutparam);
					edittxt1.setElevation(6);
					// A new EditText is built each time the button is pressed, so the dialog
					// always starts empty.
					edittxt1.setTextColor(Color.WHITE);layout1.addView(edittxt1);
                newshort.setView(layout1);
                newshort.setTitle("New Shortcut");
                newshort.setPositiveButton("Add", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
                        // The dialog text goes into the shared string field before the blank
                        // check.
                        string = edittxt1.getText().toString();
                        if (string.replace("\n", "").replace(" ", "").equals("")) {
                                SketchwareUtil.showMessage(getApplicationContext(), "Shortcut can't be empty!");
                        } else {
                                // New shortcuts go to the top. For example, ["a","b"] becomes
                                // ["new","a","b"], and "total" becomes "3".
                                list1.add(0, string);
                                totalshort.edit().putString("total", String.valueOf((long)(list1.size()))).commit();
                                SketchwareUtil.showMessage(getApplicationContext(), "New shortcut added");
                                listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1,list1));((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
                        }
                }
						});
                newshort.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface _dialog, int _which) {
                        
					}
				});
                newshort.create().show();
			}
		});
	}
	
	private void initializeLogic() {
		loadIndex = 0;
		// The loop count comes from "total", which is stored as text and parsed as a number. If
		// "total" is "3", the keys "0", "1" and "2" are read, and any missing key gives an empty
		// string.
		for(int _repeat17 = 0; _repeat17 < (int)(Double.parseDouble(totalshort.getString("total", ""))); _repeat17++) {
			// The double is cast to long before String.valueOf so the key is "0", not "0.0", which
			// matches the keys onStop writes.
			list1.add(shorts.getString(String.valueOf((long)(loadIndex)), ""));
			loadIndex++;
		}
		// The adapter is set after loading so the first draw shows the stored entries.
		listview1.setAdapter(new ArrayAdapter(getBaseContext(), android.R.layout.simple_list_item_1,list1));((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		// Replaces the builders made in initialize with dark-themed ones. This works because the
		// listeners read these fields only when clicked, so the replacement must happen before any
		// interaction.
		newshort = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		longpress = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		def = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		clear = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Like loadIndex, this runs alongside the save loop and supplies both the key and the list
	 * index.
	 */
	private double saveIndex = 0;
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * Holds the text read from the add or change dialog when the user confirms.
	 */
	private String string = "";
	
	@Override
	public void onStop() {
		// The list is saved each time the screen stops, including when it closes through finish.
		super.onStop();
		saveIndex = 0;
		for(int _repeat29 = 0; _repeat29 < list1.size(); _repeat29++) {
			// Writes entry i under key i. If the list has shrunk, old higher keys stay in
			// "shorts", but loading ignores them because it reads only as many as "total" allows.
			shorts.edit().putString(String.valueOf((long)(saveIndex)), list1.get((int)saveIndex)).commit();
			saveIndex++;
		}
		// The count is written after the entries so "total" matches the keys written just above.
		totalshort.edit().putString("total", String.valueOf((long)(list1.size()))).commit();
	}
	
	@Override
	public void onBackPressed() {
		// Back calls finish directly, and the list is still saved in onStop.
		finish();
	}
	
}
