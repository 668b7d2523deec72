package app.ui;

/**
 * A chat message: its ids (uuid, server id, place in the conversation), its content as text and
 * as encoded bytes, its send status and when it was made.
 */
public class Message {
    public String uuid;
    public String content;
    public byte[] contentPB;
    public long msgId;
    public long index;
    public int msgStatus;
    public long createdAt;

    public String getUuid() {
        return uuid;
    }

    public String getContent() {
        return content;
    }

    public byte[] getContentPB() {
        return contentPB;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getIndex() {
        return index;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
