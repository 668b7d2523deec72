/*
 * Receiver for chat list events: conversations loaded, messages loaded per conversation with their
 * preload entrance, updates, removals and load failures.
 */
package app.ui;

import java.util.List;

public interface ChatListCallback {
    void onConversationsLoaded(List list);

    void onMessagesLoaded(String conversationId, List<? extends ChatMessage4> list, PreloadEntrance preloadEntrance);

    void onConversationUpdated(Conversation3 conversation);

    void onConversationRemoved(String conversationId);

    void onLoadFailed(String error);
}
