/*
 * Instant comment item that createMessageCell builds for locally inserted chat messages.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.ChatMessage;

public final class LocalChatMessageCell extends InstantChatMessageCell {
    public LocalChatMessageCell(ChatMessage chatMessage) {
        super(chatMessage);
    }
}
