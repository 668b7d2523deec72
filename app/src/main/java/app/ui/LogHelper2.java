/*
 * Forwards verbose, info, warn and error messages to ToolsLog under LogModule.DEFAULT, so callers
 * supply only a tag, a message and, for errors, the throwable.
 */
package app.ui;

public final class LogHelper2 {
    public static final int NONE = 0;

    public static final void logVerbose(String tag, String message) {
        ToolsLog.verbose(LogModule.DEFAULT, tag, message);
    }

    public static final void logError(String tag, String message, Throwable throwable) {
        ToolsLog.error(LogModule.DEFAULT, tag, message, throwable);
    }

    public static final void logInfo(String tag, String message) {
        ToolsLog.info(LogModule.DEFAULT, tag, message);
    }

    public static final void logWarn(String tag, String message) {
        ToolsLog.warn(LogModule.DEFAULT, tag, message);
    }
}
