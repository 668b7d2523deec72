package app.ui;

import android.util.Log;

import com.bytedance.ies.nle.editor_jni.LogLevel;

/** The auto cut's log lines and timings. */
public final class AutoCutLauncher {
    private static final String TAG = "AutoCut";

    private AutoCutLauncher() {
    }

    /** Writes a line of the auto cut's log at its level. */
    public static void log(LogLevel level, String message) {
        switch (level) {
            case LEVEL_VERBOSE:
                Log.v(TAG, message);
                break;
            case LEVEL_DEBUG:
                Log.d(TAG, message);
                break;
            case LEVEL_WARNING:
                Log.w(TAG, message);
                break;
            case LEVEL_ERROR:
                Log.e(TAG, message);
                break;
            default:
                Log.i(TAG, message);
                break;
        }
    }

    public static void launch(LogLevel level, String message) {
        log(level, message);
    }

    /** Milliseconds from a start time to now. */
    public static long elapsedSince(long startTimeMillis) {
        return System.currentTimeMillis() - startTimeMillis;
    }
}
