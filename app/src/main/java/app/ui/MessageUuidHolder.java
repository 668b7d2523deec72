/*
 * Copies a chat message's uuid at construction and keeps nothing else.
 */
package app.ui;

public final class MessageUuidHolder {

    public final String uuid;

    public MessageUuidHolder(ChatMessage4 msg) {
        this.uuid = msg.getUuid();
    }
}
