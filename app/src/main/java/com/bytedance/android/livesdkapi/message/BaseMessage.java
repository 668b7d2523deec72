package com.bytedance.android.livesdkapi.message;

import com.ss.ugc.live.sdk.message.data.IMessage;

/**
 * A live room's message as the room's handlers take it: the common header that every message
 * carries (its id, room and creation time) and when this client received it.
 */
public abstract class BaseMessage implements IMessage {
    public CommonMessageData baseMessage;
    public long receiveTime;

    public long getMessageId() {
        return baseMessage != null ? baseMessage.messageId : 0L;
    }

    /** Whether the message was sent in the given room. */
    public boolean isCurrentRoom(long roomId) {
        return baseMessage != null && baseMessage.roomId == roomId;
    }
}
