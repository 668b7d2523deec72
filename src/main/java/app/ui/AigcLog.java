/*
 * Forwards debug and error messages to ToolsLog under the shared AigcLogTags.TAG, passing the
 * caller's tag along.
 */
package app.ui;

public final class AigcLog {
    public static final void logDebug(String tag, String message) {
        ToolsLog.debug(AigcLogTags.TAG, tag, message);
    }

    public static final void logError(String tag, String message) {
        ToolsLog.error(AigcLogTags.TAG, tag, message);
    }
}
