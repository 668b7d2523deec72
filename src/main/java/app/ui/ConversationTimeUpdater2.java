/*
 * Sets a conversation's updated time, stores it, and returns the conversation. The time is the
 * creation time of lastConversation's last shown message when the useLastShowTime setting is on
 * and such a message exists; otherwise it is the current wall-clock time.
 */
package app.ui;

public final class ConversationTimeUpdater2 implements ConversationTransferable {
    public final ConversationListModel2 model;
    public final Conversation3 lastConversation;
    public final Conversation3 conversation;
    public final String conversationId;

    public ConversationTimeUpdater2(ConversationListModel2 conversationListModel, Conversation3 conversation2,
                             Conversation3 conversation3, String str) {
        this.model = conversationListModel;
        this.lastConversation = conversation2;
        this.conversation = conversation3;
        this.conversationId = str;
    }

    @Override
    public final Object call() {
        if (this.model.imContext.getSettings().useLastShowTime
                && this.lastConversation.getLastShowMessage() != null) {
            this.conversation.setUpdatedTime(this.lastConversation.getLastShowMessage().getCreatedAt());
        } else {
            this.conversation.setUpdatedTime(System.currentTimeMillis());
        }

        // The updated time must be set before these writes, because the sync-time update reads it
        // and the insert stores the conversation carrying it.
        this.model.conversationProvider.getConversationStore().updateSyncTime(
                this.conversation.getUpdatedTime(), conversationId);
        this.model.conversationProvider.getConversationStore().
                insertConversation(this.conversation);
        return this.conversation;
    }
}
