/*
 * Returns the characters of a message's click-status string, looking in getExt() first and then in
 * getLocalExt(), or null when neither holds it.
 */
package app.ui;

public final class MessageTextClickStatus {

    public static char[] readClickStatus(ChatMessage4 message) {
        String statusStr = message.getExt().get("text_view_click_status");
        if (statusStr != null) {
            char[] chars = statusStr.toCharArray();
            if (chars != null) return chars;
        }
        statusStr = message.getLocalExt().get("text_view_click_status");
        return statusStr == null ? null : statusStr.toCharArray();
    }
}
