/*
 * Comment item whose instant() always returns true; it changes nothing else from
 * CommentMessageItem.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ChatMessage;

public class InstantChatMessageCell extends CommentMessageItem {
    @Override
    public final boolean instant() {
        return true;
    }

    public InstantChatMessageCell(ChatMessage chatMessage) {
        super(chatMessage);
    }
}
