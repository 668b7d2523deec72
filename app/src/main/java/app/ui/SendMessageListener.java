/*
 * Receives the start, success or failure of a message send, each with the message.
 */
package app.ui;

public interface SendMessageListener {
    void onFailure(ChatMessage4 chatMessage4, ApiError2 apiError2);

    void onStart(ChatMessage4 chatMessage4);

    void onSuccess(ChatMessage4 chatMessage4);
}
