package app.ui;

import android.util.Log;

/** The shop's debug log, written to the device log; LOGGER is the shared instance. */
public final class Logger16 {
    public static final Logger16 LOGGER = new Logger16();
    private static final String TAG = "Logger16";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        log(message);
    }
}
