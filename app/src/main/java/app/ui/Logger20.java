package app.ui;

import android.util.Log;

/**
 * The live room's log: tagged messages at info, debug, warn and error level, written to the
 * device log. The short and "log" names delegate to the level that they name.
 */
public final class Logger20 {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(Throwable throwable) {
        Log.e("Logger20", String.valueOf(throwable), throwable);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        error(tag, msg, throwable);
    }
}
