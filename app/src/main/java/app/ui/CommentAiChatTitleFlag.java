/*
 * Returns the comment AI chat title name setting as an unconverted integer, read on every call.
 */
package app.ui;

public final class CommentAiChatTitleFlag {
    public static int getCommentAiChatTitleNameValue() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "comment_ai_chat_title_name",
                true
        );
    }
}
