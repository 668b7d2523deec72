/*
 * Holds a MessagePayload in a final field set once at construction.
 */
package app.ui;

public final class MessageWrapper {
    public static final int DEFAULT_FLAG = 0;
    public final MessagePayload payload;

    public MessageWrapper(ChatMessage4 msg, MessagePayload payload) {
        this.payload = payload;
    }
}
