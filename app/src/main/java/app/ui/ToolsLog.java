/*
 * Sends every logging call of the tools to android.util.Log through one private writer, write,
 * which picks the priority, puts in the default tag when needed and appends any stack trace. The
 * many public methods differ only in three ways: the priority they pass, whether they take a tag,
 * a category and tag, or a throwable, and whether a category argument is accepted and then
 * dropped. No state is kept beyond two constant flags and the default tag, so no call depends on
 * an earlier one.
 */
package app.ui;

import android.util.Log;

/**
 * The creation tools' log, written to the system log under the names that the files call. A call
 * names its line's tag, and may name a category first (a log channel of the tools), which the
 * system log has no place for.
 */
public final class ToolsLog {
    /** Whether debug lines are wanted: not in this build. */
    public static final boolean debugEnabled = false;

    /**
     * A second name for debugEnabled, also fixed at false. No method of this class reads either
     * flag: the DEBUG-level methods write whatever their value.
     */
    public static final boolean isDebugEnabled = debugEnabled;

    /**
     * Default tag, used when a method takes no tag and also when the tag passed is null.
     */
    private static final String TAG = "ToolsLog";

    private ToolsLog() {
    }

    /**
     * Common path of every public log method. The tag is an Object so any value can serve: its
     * String.valueOf text becomes the system tag, and a null tag falls back to TAG.
     */
    private static void write(int priority, Object tag, String message, Throwable throwable) {
        // Without a throwable, a null message becomes the text "null" through String.valueOf. With
        // one, the message (also "null" if null), a newline and the full stack trace are joined
        // into the text of a single println call.
        String text = throwable == null ? String.valueOf(message) : message + '\n' + Log.getStackTraceString(throwable);
        // The text is never null here, as both branches build a String; Log.println gets the
        // priority constant chosen by the public caller.
        Log.println(priority, tag == null ? TAG : String.valueOf(tag), text);
    }

    /**
     * Returns the platform's text of the throwable's stack trace, for callers that build their own
     * message; toStackTraceString gives the same result.
     */
    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String toStackTraceString(Throwable throwable) {
        return getStackTraceString(throwable);
    }

    /**
     * Methods taking only a message log under TAG. Here that is at INFO, as log, i, h and print
     * also do in their one-argument form.
     */
    public static void info(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void info(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    /**
     * Every three-argument method ignores the category: only tag and message reach write, so two
     * calls that differ only in category give identical lines.
     */
    public static void info(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void error(String message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void error(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    /**
     * With a throwable and no tag, the line goes under TAG at ERROR with the stack trace after a
     * newline, e.g. "save failed" followed by the exception's trace lines.
     */
    public static void error(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void error(Object category, String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    /**
     * Only this overload, its e and logError counterparts and the four-argument warn take a
     * category, a tag and a throwable together.
     */
    public static void error(Object category, String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void log(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void log(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void log(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    /**
     * Written at DEBUG without checking debugEnabled, like every DEBUG-level method here.
     */
    public static void debug(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void debug(Object tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debug(Object category, String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void warn(String message) {
        write(Log.WARN, TAG, message, null);
    }

    public static void warn(Object tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public static void warn(Object category, String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    /**
     * The one WARN method that carries a stack trace; the other warn and w overloads write the
     * message alone.
     */
    public static void warn(Object category, String tag, String message, Throwable throwable) {
        write(Log.WARN, tag, message, throwable);
    }

    public static void i(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void i(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void i(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    /**
     * VERBOSE is used only by verbose and v, the lowest priority any method here passes.
     */
    public static void verbose(Object tag, String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void verbose(Object category, String tag, String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void e(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void e(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void e(Object category, String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void e(Object category, String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void logWithTag(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logWithTag(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void d(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    public static void d(Object tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void d(Object category, String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logMessage(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logMessage(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    /**
     * Takes a category first and writes at DEBUG; there is no two-argument form of this name.
     */
    public static void logD(Object category, String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void h(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void w(Object tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public static void w(Object category, String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    /**
     * Despite its name this writes at INFO, as performance, logLevel and notice do; only the
     * constant given to write decides the priority.
     */
    public static void trace(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logTagged(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logTagged(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void infoTagged(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void infoTagged(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logError(String message) {
        write(Log.ERROR, TAG, message, null);
    }

    public static void logError(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logError(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void logError(Object category, String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logError(Object category, String tag, String message, Throwable throwable) {
        write(Log.ERROR, tag, message, throwable);
    }

    public static void debugWithTag(Object category, String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logInfo(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logInfo(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void record(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void print(String message) {
        write(Log.INFO, TAG, message, null);
    }

    public static void print(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void print(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logDebug(Object tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void warnWithCategory(Object category, String tag, String message) {
        write(Log.WARN, tag, message, null);
    }

    public static void debugTagged(Object category, String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void debugLog(Object category, String tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void notice(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void infoWithModule(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void infoWithTag(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void infoWithTag(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void errorWithTag(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    /**
     * Forms that take a message and a throwable have no tag parameter and always log under TAG at
     * ERROR.
     */
    public static void errorWithTag(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void logLevel(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logWithSource(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void err(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void err(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void reportException(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void reportException(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void logErrorWithTag(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logErrorWithTag(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void v(Object category, String tag, String message) {
        write(Log.VERBOSE, tag, message, null);
    }

    public static void performance(Object tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    /**
     * Takes no throwable, so the ERROR line has no stack trace; the same holds for logException
     * and logThrowable.
     */
    public static void errorWithThrowable(Object category, String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void logScene(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }

    public static void logException(Object category, String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void reportError(Object tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void reportError(String message, Throwable throwable) {
        write(Log.ERROR, TAG, message, throwable);
    }

    public static void debugTrace(Object tag, String message) {
        write(Log.DEBUG, tag, message, null);
    }

    public static void logThrowable(Object category, String tag, String message) {
        write(Log.ERROR, tag, message, null);
    }

    public static void infoWithSubTag(Object category, String tag, String message) {
        write(Log.INFO, tag, message, null);
    }
}
