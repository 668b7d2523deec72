/*
 * Passes an updated message list to an inbox listener's onListUpdated, sharing the same list
 * instance with each listener it is invoked on.
 */
package app.ui;

import java.util.List;

public final class MessageListUpdateNotifier implements Callback24<InboxMessageListener> {
    public final List messages;

    public MessageListUpdateNotifier(final List messages) {
        super();
        this.messages = messages;
    }

    @Override
    public void invoke(final InboxMessageListener inboxMessageListener) {
        inboxMessageListener.onListUpdated(this.messages);
    }
}
