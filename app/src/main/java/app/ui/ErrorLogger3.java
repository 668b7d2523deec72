package app.ui;

import android.util.Log;

/** Writes errors and notes to the device log, at a given level or as errors. */
public final class ErrorLogger3 {
    private static final String TAG = "ErrorLogger3";

    public static void log(int level, String tag, String message) {
        Log.println(level, String.valueOf(tag), String.valueOf(message));
    }

    public static void log(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
