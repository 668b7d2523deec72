/*
 * Contract for putting and removing items under a ConversationPageKey and SessionActor, setting a
 * listener and clearing the store.
 */
package app.ui;

public interface ConversationStore {

    void putItem(ConversationPageKey key, SessionActor option);

    void setListener(ChatListEngineConfig config);

    void removeItem(ConversationPageKey key, SessionActor option);

    void clear();
}
