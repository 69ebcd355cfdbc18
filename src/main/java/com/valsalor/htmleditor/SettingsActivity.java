/*
 * Builds the settings screen: a set of editor option switches, each saved as a string in
 * SharedPreferences, plus one-row list views for the saving path, shortcuts, links, About and
 * version. onCreate calls initialize, which binds views, opens the preference files and registers
 * every listener, and then initializeLogic, which fills the lists, attaches adapters and sets the
 * switches from stored values. Every switch uses the same encoding: an empty string means on and
 * "n" means off. The shortcuts row seeds a default set of HTML snippets into the "shorts"
 * preferences once, then opens NewshortActivity.
 */
package com.valsalor.htmleditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsActivity extends AppCompatActivity {
	
	private boolean readytoPurchase = false;
	private String PRODUCT_ID = "";
	/**
	 * Used only by the shortcut seeding loop. Because it is a double, it is cast to long to build
	 * the preference key and to int to index list1.
	 */
	private double seedIndex = 0;
	
	/**
	 * Each of these lists gets exactly one entry in initializeLogic. The adapters read only their
	 * size, never the map contents, so one entry means one visible row.
	 */
	private ArrayList<HashMap<String, Object>> saving = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> about = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> version = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> yt = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> insta = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> splash = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> manages = new ArrayList<>();
	/**
	 * Holds the default snippets, filled only on the first-use path of the shortcuts row. As an
	 * instance field it starts empty with each new activity instance.
	 */
	private ArrayList<String> list1 = new ArrayList<>();
	
	private Intent intent = new Intent();
	/**
	 * Reused by both branches of the shortcuts handler; setClass is called on it right before each
	 * startActivity.
	 */
	private Intent manager = new Intent();
	private Intent up = new Intent();
	private Intent upg = new Intent();
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private ImageView imageview1;
	private TextView textview1;
	private Button button1;
	private LinearLayout linear2;
	private TextView textview2;
	private LinearLayout linear_autoplay;
	private ImageView imageview6;
	private LinearLayout linear_autoopen;
	private ImageView imageview9;
	private LinearLayout linear_linecount;
	private ImageView imageview11;
	private LinearLayout linear_tools;
	private ImageView imageview7;
	private LinearLayout linear_aoi;
	private ImageView imageview10;
	private LinearLayout linear_splash;
	private ImageView imageview2;
	private ListView listview_saving;
	private ImageView imageview8;
	private ListView listviewmanages;
	private TextView textview4;
	private ListView listview_yt;
	private ImageView imageview4;
	private ListView listview_insta;
	private ImageView imageview5;
	private ListView listview_about;
	private ImageView imageview3;
	private ListView listview_version;
	private Switch switch_fastcode;
	private TextView textview6;
	private Switch switch_autoppen;
	private TextView textview3;
	private Switch switch_line;
	private TextView textview7;
	private Switch switch_tools;
	private TextView textview9;
	private Switch switch_aoi;
	private TextView textview8;
	private Switch switch_splash;
	private TextView textview5;
	
	/**
	 * Holds the keys "fc", "cc", "aoi" and "splashe". The line-number and tools options live in
	 * their own files, line and tools, each under a key of the same name.
	 */
	private SharedPreferences save;
	/**
	 * The builder created in initialize is replaced by a dark-themed one at the end of
	 * initializeLogic. The About handler reads this field at tap time, so it always gets the
	 * replacement.
	 */
	private AlertDialog.Builder Dialog;
	private SharedPreferences purchase;
	private AlertDialog.Builder pur;
	private SharedPreferences totalshorts;
	/**
	 * Written only by the seeding path, under the keys "first", "total" and "check".
	 */
	private SharedPreferences totalshort;
	/**
	 * Receives the seeded snippets, one string per key, with keys built from the snippet's index.
	 */
	private SharedPreferences shorts;
	private SharedPreferences line;
	private SharedPreferences upgrade;
	private SharedPreferences tools;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);
		// initialize must run after setContentView so findViewById can resolve the views. It must
		// also run before initializeLogic, which uses those views and the preference objects it
		// creates.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds the view fields and opens the preference files, then attaches click, long-click and
	 * checked-change listeners. It does not read any stored values; initializeLogic does that.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		vscroll1 = findViewById(R.id.vscroll1);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		button1 = findViewById(R.id.button1);
		linear2 = findViewById(R.id.linear2);
		textview2 = findViewById(R.id.textview2);
		linear_autoplay = findViewById(R.id.linear_autoplay);
		imageview6 = findViewById(R.id.imageview6);
		linear_autoopen = findViewById(R.id.linear_autoopen);
		imageview9 = findViewById(R.id.imageview9);
		linear_linecount = findViewById(R.id.linear_linecount);
		imageview11 = findViewById(R.id.imageview11);
		linear_tools = findViewById(R.id.linear_tools);
		imageview7 = findViewById(R.id.imageview7);
		linear_aoi = findViewById(R.id.linear_aoi);
		imageview10 = findViewById(R.id.imageview10);
		linear_splash = findViewById(R.id.linear_splash);
		imageview2 = findViewById(R.id.imageview2);
		listview_saving = findViewById(R.id.listview_saving);
		imageview8 = findViewById(R.id.imageview8);
		listviewmanages = findViewById(R.id.listviewmanages);
		textview4 = findViewById(R.id.textview4);
		listview_yt = findViewById(R.id.listview_yt);
		imageview4 = findViewById(R.id.imageview4);
		listview_insta = findViewById(R.id.listview_insta);
		imageview5 = findViewById(R.id.imageview5);
		listview_about = findViewById(R.id.listview_about);
		imageview3 = findViewById(R.id.imageview3);
		listview_version = findViewById(R.id.listview_version);
		switch_fastcode = findViewById(R.id.switch_fastcode);
		textview6 = findViewById(R.id.textview6);
		switch_autoppen = findViewById(R.id.switch_autoppen);
		textview3 = findViewById(R.id.textview3);
		switch_line = findViewById(R.id.switch_line);
		textview7 = findViewById(R.id.textview7);
		switch_tools = findViewById(R.id.switch_tools);
		textview9 = findViewById(R.id.textview9);
		switch_aoi = findViewById(R.id.switch_aoi);
		textview8 = findViewById(R.id.textview8);
		switch_splash = findViewById(R.id.switch_splash);
		textview5 = findViewById(R.id.textview5);
		save = getSharedPreferences("save", Activity.MODE_PRIVATE);
		Dialog = new AlertDialog.Builder(this);
		purchase = getSharedPreferences("purchase", Activity.MODE_PRIVATE);
		pur = new AlertDialog.Builder(this);
		totalshorts = getSharedPreferences("totalshorts", Activity.MODE_PRIVATE);
		totalshort = getSharedPreferences("totalshort", Activity.MODE_PRIVATE);
		shorts = getSharedPreferences("shorts", Activity.MODE_PRIVATE);
		line = getSharedPreferences("line", Activity.MODE_PRIVATE);
		upgrade = getSharedPreferences("upgrade", Activity.MODE_PRIVATE);
		tools = getSharedPreferences("tools", Activity.MODE_PRIVATE);
		
		imageview1.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				// Returning true consumes the long press, so the click listener below does not
				// also call finish.
				SketchwareUtil.showMessage(getApplicationContext(), "Back");
				return true;
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				upg.setAction(Intent.ACTION_VIEW);
				upg.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.editorpro"));
				startActivity(upg);
			}
		});
		
		// Tapping the whole row flips its switch. setChecked fires that switch's checked-change
		// listener, so the new state is saved there, not here. The other five rows below work the
		// same way with their own switches.
		linear_autoplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (switch_fastcode.isChecked()) {
					switch_fastcode.setChecked(false);
				}
				else {
					switch_fastcode.setChecked(true);
				}
			}
		});
		
		linear_autoopen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (switch_autoppen.isChecked()) {
					switch_autoppen.setChecked(false);
				}
				else {
					switch_autoppen.setChecked(true);
				}
			}
		});
		
		linear_linecount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (switch_line.isChecked()) {
					switch_line.setChecked(false);
				}
				else {
					switch_line.setChecked(true);
				}
			}
		});
		
		linear_tools.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (switch_tools.isChecked()) {
					switch_tools.setChecked(false);
				}
				else {
					switch_tools.setChecked(true);
				}
			}
		});
		
		linear_aoi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (switch_aoi.isChecked()) {
					switch_aoi.setChecked(false);
				}
				else {
					switch_aoi.setChecked(true);
				}
			}
		});
		
		linear_splash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (switch_splash.isChecked()) {
					switch_splash.setChecked(false);
				}
				else {
					switch_splash.setChecked(true);
				}
			}
		});
		
		listview_saving.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				SketchwareUtil.showMessage(getApplicationContext(), "Path Copied");
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", FileUtil.getPackageDataDir(getApplicationContext()).concat("/")));
				return true;
			}
		});
		
		listviewmanages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// On first use, seed the default shortcuts before opening the editor
				if (totalshort.getString("first", "").equals("")) {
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
					// Once this marker holds a non-empty value, later taps take the else branch
					// and skip seeding. commit writes synchronously, so the marker is on disk
					// before any snippet is written.
					totalshort.edit().putString("first", "examplesoft").commit();
					seedIndex = 0;
					// seedIndex, not the loop counter, is both the key and the list index. Both start at
					// 0 and rise together, so the 31 seeded entries land under keys "0" through
					// "30".
					for(int _repeat88 = 0; _repeat88 < list1.size(); _repeat88++) {
						// Casting seedIndex to long before String.valueOf makes the key "0" rather than
						// "0.0". Any reader of the "shorts" file has to look up these
						// integer-style keys.
						shorts.edit().putString(String.valueOf((long)(seedIndex)), list1.get((int)(seedIndex))).commit();
						seedIndex++;
					}
					// Stores the number of seeded keys; with the 31 default snippets this is "31",
					// matching keys "0" through "30".
					totalshort.edit().putString("total", String.valueOf((long)(list1.size()))).commit();
					totalshort.edit().putString("check", "yes").commit();
					// Every write above uses commit, which is synchronous. The snippets and
					// counters are therefore on disk before NewshortActivity starts and reads
					// them.
					manager.setClass(getApplicationContext(), NewshortActivity.class);
					startActivity(manager);
				}
				else {
					manager.setClass(getApplicationContext(), NewshortActivity.class);
					startActivity(manager);
				}
			}
		});
		
		listview_yt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// The intent field is shared by the YouTube and Instagram handlers. Each sets its
				// action and data again before use, so whichever ran last does not leak into the
				// next.
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://m.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
				startActivity(intent);
			}
		});
		
		listview_yt.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", "https://m.youtube.com/channel/EXAMPLE_CHANNEL_ID"));
				SketchwareUtil.showMessage(getApplicationContext(), "URL Copied");
				return true;
			}
		});
		
		listview_insta.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://www.instagram.com/janedoeofficial/"));
				startActivity(intent);
			}
		});
		
		listview_insta.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", "https://www.instagram.com/examplesoft/?hl=en"));
				SketchwareUtil.showMessage(getApplicationContext(), "URL Copied");
				return true;
			}
		});
		
		listview_about.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// The same builder is reused on every tap; setTitle and setMessage overwrite the
				// previous values, so repeated taps show an identical dialog.
				Dialog.setTitle("HTML Creator");
				Dialog.setMessage("Developed by ExampleSoft\nMade with \u2665\ufe0f in India\nProgrammer-Jane Doe");
				Dialog.create().show();
			}
		});
		
		listview_version.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				SketchwareUtil.showMessage(getApplicationContext(), "Copied");
				((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", "5.1"));
				return true;
			}
		});
		
		switch_fastcode.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View _view) {
				// Consuming the long press keeps it from also toggling the switch.
				SketchwareUtil.showMessage(getApplicationContext(), "FastCode Version 2.0");
				return true;
			}
		});
		
		// Saves under "fc" in save. initializeLogic reads the same key back, so the key and the
		// ""/"n" encoding must match in both places.
		switch_fastcode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _checked){
				if (_checked) {
					save.edit().putString("fc", "").commit();
				}
				else {
					save.edit().putString("fc", "n").commit();
				}
			}
		});
		
		// This switch is stored under "cc"; the key name does not follow the view name, so match
		// them by this listener, not by name.
		switch_autoppen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _checked){
				if (_checked) {
					save.edit().putString("cc", "").commit();
				}
				else {
					save.edit().putString("cc", "n").commit();
				}
			}
		});
		
		// Unlike the options stored in save, this one is kept in the separate line preference
		// file.
		switch_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _checked){
				if (_checked) {
					line.edit().putString("line", "").commit();
				}
				else {
					line.edit().putString("line", "n").commit();
				}
			}
		});
		
		// Kept in its own tools preference file under a key of the same name.
		switch_tools.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _checked){
				if (_checked) {
					tools.edit().putString("tools", "").commit();
				}
				else {
					tools.edit().putString("tools", "n").commit();
				}
			}
		});
		
		switch_aoi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		switch_aoi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _checked){
				if (_checked) {
					save.edit().putString("aoi", "").commit();
				}
				else {
					save.edit().putString("aoi", "n").commit();
				}
			}
		});
		
		// The key is spelled "splashe"; any reader of this option must use that exact key.
		switch_splash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton _buttonView, boolean _checked){
				if (_checked) {
					save.edit().putString("splashe", "").commit();
				}
				else {
					save.edit().putString("splashe", "n").commit();
				}
			}
		});
	}
	
	/**
	 * Gives each list one entry and attaches an adapter to each list view, then sets every switch
	 * from its stored value. Last, it swaps in themed dialog builders.
	 */
	private void initializeLogic() {
		{
				// The key and value in each one-entry map are never read; only the list size of
				// one matters to the adapters.
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("1","1");
				saving.add(_item);
			
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("2","2");
				version.add(_item);
			
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("3","3");
				about.add(_item);
			
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("4","4");
				yt.add(_item);
			
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("5","5");
				insta.add(_item);
			
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("6","6");
				splash.add(_item);
			
		}
		
		{
				HashMap<String, Object> _item = new HashMap<>();
				_item.put("7","7");
				manages.add(_item);
			
		}
		
		// Each list view gets its own adapter type over its one-entry list, so each shows a single
		// row with fixed text. The click handlers in initialize ignore position and id for that
		// reason.
		listview_yt.setAdapter(new Listview_ytAdapter(yt));
		((BaseAdapter)listview_yt.getAdapter()).notifyDataSetChanged();
		listview_insta.setAdapter(new Listview_instaAdapter(insta));
		((BaseAdapter)listview_insta.getAdapter()).notifyDataSetChanged();
		listviewmanages.setAdapter(new ListviewmanagesAdapter(manages));
		((BaseAdapter)listviewmanages.getAdapter()).notifyDataSetChanged();
		listview_saving.setAdapter(new Listview_savingAdapter(saving));
		((BaseAdapter)listview_saving.getAdapter()).notifyDataSetChanged();
		listview_about.setAdapter(new Listview_aboutAdapter(about));
		((BaseAdapter)listview_about.getAdapter()).notifyDataSetChanged();
		listview_version.setAdapter(new Listview_versionAdapter(version));
		((BaseAdapter)listview_version.getAdapter()).notifyDataSetChanged();
		// An empty stored value means the option is enabled
		if (save.getString("splashe", "").equals("")) {
			// The checked-change listeners are already registered, so when setChecked actually
			// changes a switch's state, the listener runs. It writes "" or "n" back, turning any
			// other non-empty stored value into "n".
			switch_splash.setChecked(true);
		}
		else {
			switch_splash.setChecked(false);
		}
		if (save.getString("cc", "").equals("")) {
			switch_autoppen.setChecked(true);
		}
		else {
			switch_autoppen.setChecked(false);
		}
		// Despite the order of the switches on screen, "fc" drives switch_fastcode and "cc" drives
		// switch_autoppen; these pairs must stay aligned with the listeners in initialize.
		if (save.getString("fc", "").equals("")) {
			switch_fastcode.setChecked(true);
		}
		else {
			switch_fastcode.setChecked(false);
		}
		if (line.getString("line", "").equals("")) {
			switch_line.setChecked(true);
		}
		else {
			switch_line.setChecked(false);
		}
		if (save.getString("aoi", "").equals("")) {
			switch_aoi.setChecked(true);
		}
		else {
			switch_aoi.setChecked(false);
		}
		if (tools.getString("tools", "").equals("")) {
			switch_tools.setChecked(true);
		}
		else {
			switch_tools.setChecked(false);
		}
		// Replaces the builder made in initialize. This works because the About handler only reads
		// the field when tapped, which is after this line has run.
		Dialog = new AlertDialog.Builder(SettingsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		pur = new AlertDialog.Builder(SettingsActivity.this, 4);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Sets a background with a ripple over a rounded, stroked shape. The fill is _focus, the
	 * corner radius is _round and the stroke width is _stroke truncated to int, so 2.7 becomes 2.
	 * The ripple color is _pressed, and a null mask clips the ripple to the content layer. _focus
	 * and _pressed go to Color.parseColor as given, which throws on an unparsable string.
	 * _strokeclr may be given with or without "#": "#333333" and "333333" both become "#333333".
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, double _round, final double _stroke, final String _strokeclr) {
		android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable();
		gradient.setColor(Color.parseColor(_focus));
		gradient.setCornerRadius((float)_round);
		gradient.setStroke((int) _stroke, Color.parseColor("#" + _strokeclr.replace("#", "")));
		// An empty state array matches every state, so the ripple always uses the _pressed color.
		_view.setBackground(new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_pressed)}), gradient, null));
	}
	
	
	/**
	 * Fills every row with the same fixed title and subtitle, whatever the position. _data is used
	 * only for the count, so one entry yields one row.
	 */
	public class Listview_aboutAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview_aboutAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The position doubles as the row id; no handler in this activity reads it.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row view is reused as is. A new one is inflated from settinglistview with
			// no parent, and its two TextViews are then overwritten.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.settinglistview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			textview1.setText("About");
			textview2.setText("Tap to view");
			
			return _view;
		}
	}
	
	/**
	 * Same fixed-text pattern as the About adapter, with Instagram labels.
	 */
	public class Listview_instaAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview_instaAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.settinglistview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			textview1.setText("Instagram");
			textview2.setText("Tap to visit Instagram page");
			
			return _view;
		}
	}
	
	/**
	 * Same pattern, except the subtitle is computed on each getView call from the package data
	 * directory.
	 */
	public class Listview_savingAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview_savingAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.settinglistview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			textview1.setText("Saving location");
			// The trailing slash here must match the string the long-press handler copies, so the
			// shown and copied paths agree.
			textview2.setText(FileUtil.getPackageDataDir(getApplicationContext()).concat("/"));
			
			return _view;
		}
	}
	
	/**
	 * Same pattern; the version subtitle is a fixed string that the long-press handler also
	 * copies.
	 */
	public class Listview_versionAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview_versionAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.settinglistview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			textview1.setText("Version");
			textview2.setText("5.1");
			
			return _view;
		}
	}
	
	/**
	 * Same fixed-text pattern, with YouTube labels.
	 */
	public class Listview_ytAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview_ytAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.settinglistview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			textview1.setText("YouTube");
			textview2.setText("Tap to visit YouTube channel");
			
			return _view;
		}
	}
	
	/**
	 * Same fixed-text pattern. A tap on this row goes to the seeding handler in initialize, which
	 * opens NewshortActivity.
	 */
	public class ListviewmanagesAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public ListviewmanagesAdapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.settinglistview, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview2 = _view.findViewById(R.id.textview2);
			
			textview1.setText("Manage Shortcuts");
			textview2.setText("Tap to manage shortcuts");
			
			return _view;
		}
	}
}
