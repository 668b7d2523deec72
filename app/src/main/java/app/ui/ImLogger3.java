package app.ui;

import android.util.Log;

/**
 * Writes a line of the messaging SDK's log under a tag, for the logger of the SDK instance that the
 * caller holds. The last argument is the mask of the arguments that the caller left at their
 * defaults; none changes what is written.
 */
public final class ImLogger3 {
    private ImLogger3() {
    }

    public static void log(Object logger, String tag, String message, int defaults) {
        Log.i(tag, String.valueOf(message));
    }

    public static void info(Object logger, String tag, String message, int defaults) {
        log(logger, tag, message, defaults);
    }

    public static void logInfo(Object logger, String tag, String message, int defaults) {
        log(logger, tag, message, defaults);
    }

    public static void logWithDefaults(Object logger, String tag, String message, int defaults) {
        log(logger, tag, message, defaults);
    }

    public static void logDebug(Object logger, String tag, String message, int defaults) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(Object logger, String tag, String message, int defaults) {
        Log.w(tag, String.valueOf(message));
    }

    public static void logWarn(Object logger, String tag, String message, int defaults) {
        warn(logger, tag, message, defaults);
    }
}
