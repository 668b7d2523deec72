package app.ui;

import android.util.Log;

/**
 * The app's log of errors and notes: lines go to the device log at the priority given (4 INFO,
 * 5 WARN, 6 ERROR); a reported throwable goes there as an error with its stack.
 */
public final class ErrorReporter5 {
    public static boolean enabled = true;

    private ErrorReporter5() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", String.valueOf(throwable), throwable);
    }
}
