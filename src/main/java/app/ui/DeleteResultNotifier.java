/*
 * Holds a message and a result code and forwards both to an inbox listener as a delete result; one
 * instance serves every listener.
 */
package app.ui;

public final class DeleteResultNotifier implements Callback24<InboxMessageListener> {
    public final int code;
    public final ChatMessage4 message;

    public DeleteResultNotifier(final int code, final ChatMessage4 message) {
        super();
        this.code = code;
        this.message = message;
    }

    @Override
    public void invoke(final InboxMessageListener inboxMessageListener) {
        inboxMessageListener.onDeleteResult(this.message, this.code);
    }
}
