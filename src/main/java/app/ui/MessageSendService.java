/*
 * Sends or retries a chat message, with callbacks for content updates or for send status.
 */
package app.ui;

public interface MessageSendService {
    void retryMessage(ChatMessage4 chatMessage4, boolean force, ContentUpdateCallback<ChatMessage4> contentUpdateCallback);

    void sendMessage(ChatMessage4 chatMessage4, ContentUpdateCallback<ChatMessage4> contentUpdateCallback);

    void sendWithStatus(ChatMessage4 chatMessage4, SendMessageStatusCallback sendMessageStatusCallback);
}
