/*
 * Adds the prefix "CompileConfigLog ---> " to each message and logs it at debug, error, info or
 * warning level. Debug output goes to CreativeLog's verbose level.
 */
package app.ui;

/**
 * This object mainly performs compilation configuration log output.
 */
public final class CompileConfigLog {
    public static final int PLACEHOLDER = 0;

    public static void logDebug(String content) {
        CreativeLog.logVerbose(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("CompileConfigLog ---> ").append(content)));
    }

    public static void logError(String content) {
        CreativeLog.logError(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("CompileConfigLog ---> ").append(content)));
    }

    public static void logInfo(String content) {
        CreativeLog.logInfo(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("CompileConfigLog ---> ").append(content)));
    }

    /**
     * Unlike the other three levels, warnings skip CreativeLog and call ToolsLog.w directly. They
     * keep the same tag, the same state object and the same null check.
     */
    public static void logWarn(String content) {
        String logTag = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("CompileConfigLog ---> ").append(content));
        if (logTag != null) {
            ToolsLog.w(DraftState2.INSTANCE, "CreativeLog", logTag);
        }
    }
}
