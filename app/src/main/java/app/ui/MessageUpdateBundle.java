/*
 * Immutable carrier for a list of chat messages plus firstMsg and lastMsg references. The
 * constructor takes the list before the two messages, in a different order from the field
 * declarations.
 */
package app.ui;

import java.util.List;

public final class MessageUpdateBundle {
    public final ChatMessage firstMsg;
    public final ChatMessage lastMsg;
    public final List<ChatMessage> messages;

    public MessageUpdateBundle(List<ChatMessage> messages, ChatMessage firstMsg, ChatMessage lastMsg) {
        this.messages = messages;
        this.firstMsg = firstMsg;
        this.lastMsg = lastMsg;
    }
}
