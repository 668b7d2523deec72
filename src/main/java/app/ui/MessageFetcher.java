/*
 * Fetches and holds the message list, with lifecycle calls to refresh, resume, stop and clear,
 * plus listener registration.
 */
package app.ui;

import java.util.List;

public interface MessageFetcher {
    void addListener(ConversationListListener listener);
    void clear();
    List<ChatMessage4> getMessages();
    void refresh();
    void removeListener(ConversationListListener listener);
    void resume();
    void stop();
}
