/*
 * Implements ConversationStore over the client's sync state. Reads and updates go to the in-memory
 * conversation cache, deletes go to the conversation DAO, and removal is handed to
 * ConversationDeleteTask.
 */
package app.ui;

public final class ConversationStoreAdapter implements ConversationStore {
    public final DelegatingImContext client;

    @Override
    public final Conversation3 getConversation(String str) {
        return client.getSyncState().getDatabase().conversationCache.get(str);
    }

    @Override
    public final void updateConversation(Conversation3 conversation) {
        client.getSyncState().getDatabase().conversationCache.update(conversation);
    }
    /**
     * With the mark-delete flag on, the row is first marked as deleting and then marked deleted,
     * passing j and 0, and that result is returned; with the flag off, the row is deleted by id.
     */
    @Override
    public final boolean deleteConversation(long j, String str) {
        boolean conversationMarkDelete = client.getFeatureFlags().finishedFlag.isConversationMarkDelete();
        ConversationDao2 conversationDao = client.getSyncState().getStoreBundle().getProvider().getConversationDao();
        if (conversationMarkDelete) {
            conversationDao.markDeleting(str);
            return conversationDao.markDeleted(j, 0L, str);
        }
        return conversationDao.deleteByConversationId(str);
    }
    @Override
    public final void removeConversation(Conversation3 conversation) {
        new ConversationDeleteTask(client).removeConversation(conversation);
    }
    public ConversationStoreAdapter(DelegatingImContext client) {
        this.client = client;
    }
}
