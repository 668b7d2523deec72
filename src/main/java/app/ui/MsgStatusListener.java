/*
 * Callback that tells an InboxMessageListener the given message's conversation changed, always
 * passing enabled as true.
 */
package app.ui;

public final class MsgStatusListener implements Callback24 {
    public final boolean enabled = true;
    public final ChatMessage4 message;

    public MsgStatusListener(ChatMessage4 chatMessage4) {
        this.message = chatMessage4;
    }

    @Override
    public final void invoke(Object obj) {
        ((InboxMessageListener) obj).onConversationChanged(this.message, this.enabled);
    }
}
