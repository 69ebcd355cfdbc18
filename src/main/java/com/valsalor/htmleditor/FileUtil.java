package com.valsalor.htmleditor;

import android.content.Context;

public class FileUtil {
	
	/**
	 * The app's own data folder on external storage, with no trailing "/".
	 */
	public static String getPackageDataDir(Context _context) {
		return _context.getExternalFilesDir(null).getAbsolutePath();
	}
}
