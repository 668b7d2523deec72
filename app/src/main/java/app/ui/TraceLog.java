package app.ui;

import android.os.Trace;
import android.util.Log;

/**
 * Trace sections of the system tracer (begin and end pair up on a thread; the name given to end is
 * the one that its begin opened), and trace messages written to the device log.
 */
public final class TraceLog {
    private static final String TAG = "TraceLog";

    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void beginSection(String name) {
        begin(name);
    }

    public static void end(String name) {
        Trace.endSection();
    }

    public static void endSection(String name) {
        end(name);
    }

    public static void trace(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Marks a point that the trace passes, as an empty section under the name. */
    public static void assertNotRegistered(String name) {
        Trace.beginSection(name);
        Trace.endSection();
    }
}
