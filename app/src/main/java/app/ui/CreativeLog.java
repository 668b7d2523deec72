/*
 * Maps verbose, error and info messages onto the matching ToolsLog calls. CompileConfigLog sends
 * its debug, error and info output through here, but its warnings go to ToolsLog directly.
 */
package app.ui;

public final class CreativeLog {
    public static final int PLACEHOLDER = 0;

    /**
     * Null messages are dropped. All levels share the "CreativeLog" tag and DraftState2.INSTANCE.
     */
    public static void logVerbose(String message) {
        if (message == null) {
            return;
        }
        ToolsLog.v(DraftState2.INSTANCE, "CreativeLog", message);
    }

    public static void logError(String message) {
        if (message == null) {
            return;
        }
        ToolsLog.e(DraftState2.INSTANCE, "CreativeLog", message);
    }

    public static void logInfo(String message) {
        if (message == null) {
            return;
        }
        ToolsLog.i(DraftState2.INSTANCE, "CreativeLog", message);
    }
}
