/*
 * Carries a loaded message page with its conversation, extras map and load type to each inbox
 * listener's onMessagesLoaded.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class MessageListNotifier implements Callback24<InboxMessageListener> {
    public final Conversation conversation;
    public final List messages;
    public final Map extras;
    public final int loadType;

    public MessageListNotifier(final Conversation conversation, final List messages, final Map extras, final int loadType) {
        super();
        this.conversation = conversation;
        this.messages = messages;
        this.extras = extras;
        this.loadType = loadType;
    }

    @Override
    public void invoke(final InboxMessageListener inboxMessageListener) {
        final InboxMessageListener listener = inboxMessageListener;
        // getClass throws on a null conversation, so the listener is never called with a null
        // conversation.
        this.conversation.getClass();
        listener.onMessagesLoaded(this.conversation, this.messages, this.extras, this.loadType);
    }
}
