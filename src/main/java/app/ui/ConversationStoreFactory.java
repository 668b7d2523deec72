/*
 * Resolves the conversation store for a business type by casting the core service's key-value
 * store and reading its conversationStore field.
 */
package app.ui;

public final class ConversationStoreFactory {
    public static final ConversationStoreFactory INSTANCE = new ConversationStoreFactory();

    public static ConversationStore2 getStore(ImBizType imBizType) {
        return ((ConversationListener2) ImCoreServiceProvider.getKvStore(imBizType)).conversationStore;
    }
}
