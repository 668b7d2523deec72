package app.ui;

/**
 * Thin wrappers that send every message to ToolsLog under LogModule.DEFAULT.
 */
public final class LogHelper2 {
    public static final int NONE = 0;

    public static final void logVerbose(String str, String str2) {
        ToolsLog.verbose(LogModule.DEFAULT, str, str2);
    }

    /**
     * The throwable is passed through for ToolsLog to record.
     */
    public static final void logError(String str, String str2, Throwable th) {
        ToolsLog.error(LogModule.DEFAULT, str, str2, th);
    }

    public static final void logInfo(String str, String str2) {
        ToolsLog.info(LogModule.DEFAULT, str, str2);
    }

    public static final void logWarn(String str, String str2) {
        ToolsLog.warn(LogModule.DEFAULT, str, str2);
    }
}
