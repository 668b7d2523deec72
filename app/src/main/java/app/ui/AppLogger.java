package app.ui;

import android.util.Log;

/** The live room's log, written to the system log: a line's level, tag and text, or a throwable. */
public final class AppLogger {
    /** Whether the info lines are written. */
    public static boolean enabled = true;

    private AppLogger() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, String.valueOf(message));
    }

    public static void logText(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public static void error(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    public static void error(String tag, Throwable throwable) {
        log(Log.ERROR, tag, Log.getStackTraceString(throwable));
    }

    public static void logThrowable(String tag, Throwable throwable) {
        error(tag, throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        error(tag, throwable);
    }
}
