package app.ui;

/**
 * Thin wrappers that pass both strings to ToolsLog under AiAliveLogger.INSTANCE.
 */
public final class AILiveLog {
    public static final int DEFAULT_LEVEL = 0;

    public static void logDebug(String str, String str2) {
        ToolsLog.error(AiAliveLogger.INSTANCE, str, str2);
    }

    public static void logInfo(String str, String str2) {
        ToolsLog.info(AiAliveLogger.INSTANCE, str, str2);
    }

    public static void logWarn(String str, String str2) {
        ToolsLog.warn(AiAliveLogger.INSTANCE, str, str2);
    }
}
