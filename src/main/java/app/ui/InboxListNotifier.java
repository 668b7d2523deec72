/*
 * Bundles a filtered message list, a count and an AI reply callback for onInboxMessages;
 * notifyInboxMessages passes only status-0 messages and shares one list instance with every
 * listener.
 */
package app.ui;

import java.util.List;

public final class InboxListNotifier implements Callback24<InboxMessageListener> {
    public final List messages;
    public final int count;
    public final AiReplyCallback replyCallback;

    public InboxListNotifier(final List messages, final int count, final AiReplyCallback replyCallback) {
        super();
        this.messages = messages;
        this.count = count;
        this.replyCallback = replyCallback;
    }

    @Override
    public void invoke(final InboxMessageListener inboxMessageListener) {
        inboxMessageListener.onInboxMessages(this.messages, this.count, this.replyCallback);
    }
}
