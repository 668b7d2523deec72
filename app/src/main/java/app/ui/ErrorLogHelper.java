/*
 * Sends one log line through ToolsLog, using the error variant only when a throwable is supplied.
 */
package app.ui;

public final class ErrorLogHelper {
    public static final void logResult(LogTag12 logTag, String tag, String message, Throwable throwable) {
        if (throwable == null) {
            ToolsLog.log(logTag, tag, message);
        } else {
            ToolsLog.logError(logTag, tag, message, throwable);
        }
    }
}
