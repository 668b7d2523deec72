package app.ui;

/**
 * Thin wrappers that pass both strings to ToolsLog under AiAliveLogger.TAG.
 */
public final class AILiveLog {
    public static final int DEFAULT_LEVEL = 0;

    public static void logDebug(String str, String str2) {
        ToolsLog.error(AiAliveLogger.TAG, str, str2);
    }

    public static void logInfo(String str, String str2) {
        ToolsLog.info(AiAliveLogger.TAG, str, str2);
    }

    public static void logWarn(String str, String str2) {
        ToolsLog.warn(AiAliveLogger.TAG, str, str2);
    }
}
