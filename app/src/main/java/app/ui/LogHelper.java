package app.ui;

import android.util.Log;

/**
 * Writes a line to the log under its tag.
 */
public final class LogHelper {
    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
