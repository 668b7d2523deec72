/*
 * Callback contract for conversation updates carrying a link, and for sync events.
 */
package app.ui;

public interface ConversationSink {
    void onUpdate(long conversationId, String link);
    void onSync();
}
