/*
 * Sends tagged log lines through ToolsLog, one static method per call. Each method passes its tag
 * and message unchanged to a ToolsLog method, under the shared AiAliveLogger instance.
 */
package app.ui;

/**
 * Thin wrappers that pass both strings to ToolsLog under AiAliveLogger.INSTANCE.
 */
public final class AILiveLog {
    public static final int DEFAULT_LEVEL = 0;

    public static void logDebug(String tag, String message) {
        ToolsLog.error(AiAliveLogger.INSTANCE, tag, message);
    }

    public static void logInfo(String tag, String message) {
        ToolsLog.info(AiAliveLogger.INSTANCE, tag, message);
    }

    public static void logWarn(String tag, String message) {
        ToolsLog.warn(AiAliveLogger.INSTANCE, tag, message);
    }
}
