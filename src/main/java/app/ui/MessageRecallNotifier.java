/*
 * Reports one recalled message to an inbox listener; notifyMessageRecalled reuses one instance for
 * every listener of that conversation.
 */
package app.ui;

public final class MessageRecallNotifier implements Callback24<InboxMessageListener> {
    public final ChatMessage4 message;

    public MessageRecallNotifier(final ChatMessage4 message) {
        super();
        this.message = message;
    }

    @Override
    public void invoke(final InboxMessageListener inboxMessageListener) {
        inboxMessageListener.onMessageRecalled(this.message);
    }
}
