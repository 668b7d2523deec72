package app.ui;

import android.util.Log;

/** The live room's log: lines by tag and level, written to the device log. */
public final class LiveLogger {
    private LiveLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error), error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, String.valueOf(message), error);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        error(tag, message, error);
    }
}
