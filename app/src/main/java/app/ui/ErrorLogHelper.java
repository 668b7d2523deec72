package app.ui;

public final class ErrorLogHelper {
    /**
     * Uses the error log only when a throwable is given.
     */
    public static final void logResult(LogTag12 logTag, String str, String str2, Throwable th) {
        if (th == null) {
            ToolsLog.log(logTag, str, str2);
        } else {
            ToolsLog.logError(logTag, str, str2, th);
        }
    }
}
