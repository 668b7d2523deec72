package app.ui;

import android.util.Log;

/**
 * The app's log, written to the system log under the names that the files call: a line's tag,
 * its text and, for errors, the throwable.
 */
public class Logger {
    public static final Logger INSTANCE = new Logger();

    public static final Logger LOGGER = INSTANCE;

    private static final String TAG = "Logger";

    private static void write(int priority, Object tag, Object message, Throwable throwable) {
        String text = throwable == null ? String.valueOf(message) : String.valueOf(message) + '\n' + Log.getStackTraceString(throwable);
        Log.println(priority, tag == null ? TAG : String.valueOf(tag), text);
    }

    public static void info(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void info(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void info(Object tag, String message, Throwable throwable) {
        write(Log.INFO, tag, message, throwable);
    }

    public static void i(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void i(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void i(Object tag, String message, Throwable throwable) {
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

    public static void d(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void d(Object tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void d(Object tag, String message, Throwable throwable) {
        write(Log.DEBUG, tag, message, throwable);
    }

    /** A line of one of the log's channels, under its tag. */
    public static void d(Object channel, String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void debug(Object tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(Object tag, String message, Throwable throwable) {
        write(Log.DEBUG, tag, message, throwable);
    }

    public static void error(String message) {
        write(Log.ERROR, TAG, message, null);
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

    public static void warn(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void warn(Object tag, String message, Throwable throwable) {
        write(Log.WARN, tag, message, throwable);
    }

    public static void e(String message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void e(Object tag, Object message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void e(Object tag, Throwable throwable) {
        write(Log.ERROR, tag, "", throwable);
    }

    public static void e(Object channel, String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void e(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void w(String message) {
        write(Log.WARN, TAG, message, null);
    }

    public static void w(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void w(Object tag, String message, Throwable throwable) {
        write(Log.WARN, tag, message, throwable);
    }

    public static void logInfo(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void logInfo(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logDebug(String message) {
        write(Log.DEBUG, TAG, message, null);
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

    public static void logI(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void logI(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logWarning(String message) {
        write(Log.WARN, TAG, message, null);
    }

    public static void logWarning(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void logException(String message) {
        write(Log.ERROR, TAG, message, null);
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

    public static void println(Object tag, String message, Throwable throwable) {
        write(Log.INFO, tag, message, throwable);
    }

    public static void logD(Object tag, Object message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logWarn(Object tag, Object message) {
        write(Log.WARN, tag, message, null);
    }

    public static void vitalLogI(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logLifecycle(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void print(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }

    public static void api(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void verbose(String message) {
        write(Log.VERBOSE, TAG, message, null);
    }

    public static void exception(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void v(Object tag, Object message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void trace(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void errorDetail(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void report(String message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logThrowable(Object tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logMessage(Object tag, Object message) {
        write(Log.INFO, tag, message, null);
    }
}
