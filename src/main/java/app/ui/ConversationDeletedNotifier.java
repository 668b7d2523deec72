/*
 * Carries a conversation id and, when invoked on an inbox listener, reports that conversation as
 * deleted, so one instance can be replayed for every listener.
 */
package app.ui;

public final class ConversationDeletedNotifier implements Callback24<InboxMessageListener> {
    public final String conversationId;

    public ConversationDeletedNotifier(final String conversationId) {
        super();
        this.conversationId = conversationId;
    }

    @Override
    public void invoke(final InboxMessageListener inboxMessageListener) {
        inboxMessageListener.onConversationDeleted(this.conversationId);
    }
}
