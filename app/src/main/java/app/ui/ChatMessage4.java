package app.ui;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One message of a chat: its ids (the client's uuid and the server's msgId), type, conversation,
 * sender, time, send status, place in the conversation, content (JSON text), and its extras: ext,
 * which goes to the server with it, and localExt, which stays on the device.
 */
public class ChatMessage4 implements Serializable {
    private String uuid;
    private long msgId;
    private int msgType;
    private String conversationId;
    private long conversationShortId;
    private int conversationType;
    private String content;
    private long sender;
    private long createdAt;
    private int msgStatus;
    private long index;
    private long orderIndex;
    private Map<String, String> ext = new HashMap<>();
    private Map<String, String> localExt = new HashMap<>();

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public long getConversationShortId() {
        return conversationShortId;
    }

    public void setConversationShortId(long conversationShortId) {
        this.conversationShortId = conversationShortId;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSender() {
        return sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setIndexInConversationV2(long index) {
        setIndex(index);
    }

    public long getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(long orderIndex) {
        this.orderIndex = orderIndex;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext == null ? new HashMap<>() : ext;
    }

    public void addExt(String key, String value) {
        ext.put(key, value);
    }

    public Map<String, String> getLocalExt() {
        return localExt;
    }

    public void setLocalExt(Map<String, String> localExt) {
        this.localExt = localExt == null ? new HashMap<>() : localExt;
    }

    public void addLocalExt(String key, String value) {
        localExt.put(key, value);
    }
}
