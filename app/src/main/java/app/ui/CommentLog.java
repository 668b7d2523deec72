/*
 * Forwards an info message to AppLogger at level 4, and only while AppLogger.enabled is true.
 */
package app.ui;

public final class CommentLog {
    public static final int logLevel = 0;

    public static final void logInfo(String str, String str2) {
        if (AppLogger.enabled) {
            AppLogger.log(4, str, str2);
        }
    }
}
