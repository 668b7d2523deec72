package app.ui;

import android.util.Log;

/** Notes a caught failure, or a line about one, for the crash report; here, in the device log. */
public final class CrashLogger {
    private static final String TAG = "CrashLogger";

    private CrashLogger() {
    }

    public static void log(Throwable t) {
        Log.w(TAG, "caught", t);
    }

    public static void log(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable t) {
        log(t);
    }
}
