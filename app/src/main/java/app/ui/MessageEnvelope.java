/*
 * Immutable record of one message, set once in the constructor: timestamp, flags, channel, sender,
 * payload bytes, message type and version.
 */
package app.ui;

import java.util.HashMap;

public final class MessageEnvelope {
    public final long timestamp;
    public final int flags;
    public final String channel;
    public final String sender;
    public final byte[] payload;
    public final int messageType;
    public final int version;

    public MessageEnvelope(long timestamp, int flags, String channel, String sender, byte[] payload, int messageType, int version) {
        this.timestamp = timestamp;
        this.flags = flags;
        this.channel = channel;
        this.sender = sender;
        // The array is stored by reference, so later changes the caller makes to it show through
        // payload.
        this.payload = payload;
        this.messageType = messageType;
        new HashMap<>();
        this.version = version;
    }
}
