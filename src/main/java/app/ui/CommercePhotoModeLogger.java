/*
 * Sends debug messages to the comment logger under the CommercePhotoModeAssem tag.
 */
package app.ui;

public final class CommercePhotoModeLogger {

    public static void log(String str) {
        CommentLogger.logDebug("CommercePhotoModeAssem", str);
    }
}
