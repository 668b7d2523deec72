/*
 * Callback that takes a loaded message list and, only when the notify flag set at construction is
 * true, passes it with the conversation to the inbox manager's loadMessagesWithDefaults; otherwise
 * the list is ignored.
 */
package app.ui;

import java.util.List;

public final class GroupListConsumer implements ResponseCallback4 {
    public final MessageOperatorModel messageOperator;
    public final boolean notify;
    public final Conversation conversation;

    public GroupListConsumer(MessageOperatorModel messageOperator, boolean z, Conversation conversation) {
        this.messageOperator = messageOperator;
        this.notify = z;
        this.conversation = conversation;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        if (this.notify) {
            this.messageOperator.session.getSyncState().getDomain().inboxManager.loadMessagesWithDefaults(this.conversation, list);
        }
    }
}
