/*
 * Reloads one conversation from the conversation store. When the reloaded record says there is no
 * more history, it clears hasMore on the inbox manager's cached copy and notifies listeners with
 * code 17. Returns the reloaded conversation, or null if the store has none.
 */
package app.ui;

public final class ConversationFetcher implements ConversationTransferable {
    public final DelegatingImContext context;
    public final String conversationId;

    public ConversationFetcher(DelegatingImContext DelegatingImContext, String str) {
        this.context = DelegatingImContext;
        this.conversationId = str;
    }

    @Override
    public final Object call() {
        ImStoreProvider stores = this.context.getSyncState().getStoreHolder().getStores();
        String str = this.conversationId;
        // Because of the eviction, the getConversation that follows runs after the store drops its
        // entry for this id.
        stores.getConversationStore().evict(str);
        Conversation3 conversation = stores.getConversationStore().getConversation(str, true);
        if (conversation != null && !conversation.hasMore()) {
            Conversation3 cachedConversation = this.context.getSyncState().getInbox().inboxManager.getCachedConversation(str);
            if (cachedConversation != null) {
                cachedConversation.setHasMore(false);
                this.context.getSyncState().getInbox().inboxManager.notifyConversationChanged(17, cachedConversation);
            }
        }
        return conversation;
    }
}
