/*
 * Receives single-message notices when a conversation message is inserted or sent.
 */
package app.ui;

public interface MessageChangeListener {
    void onMessageInserted(ChatMessage message2);

    void onMessageSent(ChatMessage message2);
}
