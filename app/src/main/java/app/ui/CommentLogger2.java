/*
 * Forwards info, warning, error and exception messages to ErrorReporter5, and drops every message
 * while ErrorReporter5.enabled is false.
 */
package app.ui;

import android.util.Log;

public final class CommentLogger2 {

    public static final int DEFAULT_LOG_LEVEL = 0;

    /**
     * Appends ": " and the throwable's stack trace text to the message, then sends it at priority
     * 6, the value of android.util.Log.ERROR.
     */
    public static final void logException(String tag, String msg, Throwable throwable) {
        if ((ErrorReporter5.enabled)) {
            ErrorReporter5.log(6, tag, msg + ": " + Log.getStackTraceString(throwable));
        }

    }

    /**
     * Priorities 4, 5 and 6 in these methods match android.util.Log INFO, WARN and ERROR.
     */
    public static final void logInfo(String tag, String msg) {
        if ((ErrorReporter5.enabled)) {
            ErrorReporter5.log(4, tag, msg);
        }

    }

    public static final void logWarn(String tag, String msg) {
        if ((ErrorReporter5.enabled)) {
            ErrorReporter5.log(5, tag, msg);
        }

    }

    public static final void logError(String tag, String msg) {
        if ((ErrorReporter5.enabled)) {
            ErrorReporter5.log(6, tag, msg);
        }

    }
}
