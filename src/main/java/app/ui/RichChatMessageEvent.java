/*
 * Event carrying one rich chat message, posted on MessageEventBus by RichChatMessageItem when it
 * is prepared.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.RichChatMessage;

public final class RichChatMessageEvent {
    public final RichChatMessage message;

    public RichChatMessageEvent(RichChatMessage message) {
        this.message = message;
    }
}
