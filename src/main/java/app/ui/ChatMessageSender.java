/*
 * Accepts a voice message parameter object to send, plus a clear call.
 */
package app.ui;

public interface ChatMessageSender {
    void sendMessage(SendVoiceMessageParam sendVoiceMessageParam);

    void clear();
}
