package app.ui;

import android.util.Log;

/**
 * Writes a debug line to the log.
 */
public final class DebugLogger {
    public static void log(String message) {
        Log.d("DebugLogger", String.valueOf(message));
    }
}
