package app.ui;

import android.util.Log;

/**
 * The app's log under a second set of names; each writes a line to the system log.
 */
public class Logger26 {
    private static final String TAG = "Logger26";

    private static void write(int priority, Object tag, Object message, Throwable throwable) {
        String text = throwable == null ? String.valueOf(message) : String.valueOf(message) + '\n' + Log.getStackTraceString(throwable);
        Log.println(priority, tag == null ? TAG : String.valueOf(tag), text);
    }

    public static void info(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void info(Object tag, String message, Throwable throwable) {
        write(Log.INFO, tag, message, throwable);
    }

    public static void log(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void log(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void log(Object tag, String message, Throwable throwable) {
        write(Log.INFO, tag, message, throwable);
    }

    public static void debug(Object tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void error(String message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void error(Throwable throwable) {
        error(TAG, throwable);
    }

    public static void error(Object tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void error(Object tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void error(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void warn(String message) {
        write(Log.WARN, TAG, message, null);
    }

    public static void warn(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void warn(Object tag, String message, Throwable throwable) {
        write(Log.WARN, tag, message, throwable);
    }

    public static void logInfo(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void i(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void d(Object tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logDebug(Object tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logError(String message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logError(Object tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logError(Object tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void logError(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void w(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void e(Object tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void e(Object tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void e(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logWarning(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void verbose(Object tag, Object message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void logWithTag(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logException(Object tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logException(Object tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void logException(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logEvent(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logWarn(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void logStackTrace(int priority, String tag, StackTraceElement[] trace) {
        write(priority, tag, java.util.Arrays.toString(trace), null);
    }

    public static void logStackTrace(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logTagged(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void exception(Object tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void exception(Object tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void exception(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logMessage(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void v(Object tag, Object message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void logVerbose(Object tag, Object message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void errorWithCause(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void track(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void errorWithTag(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void productionError(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void printException(Object tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void printException(Object tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void printException(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logIntercept(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logWithThrowable(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }
}
