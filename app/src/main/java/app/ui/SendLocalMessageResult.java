/*
 * Flat result of ecim.sendLocalMessage: the message fields sit at the top level rather than under
 * a msg key as in SendMessageResult. Each of the thirteen keys has a getter and a setter that
 * share a keyPath, and the key set matches the results list declared on AbstractSendLocalMessage
 * one for one. Ids, sender and the two conversation positions are strings. conversationType,
 * createdAt, msgStatus and msgType are Number, and ext and localExt are string-keyed maps.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

/**
 * SendMessageResult carries the same marker annotation, while the parameter models carry
 * EmptyMarkerAnnotation1 instead.
 */
@EmptyMarkerAnnotation2
public interface SendLocalMessageResult extends XBaseResultModel {

    @BridgeProperty(isGetter = true, keyPath = "content", required = true)
    String getContent();

    @BridgeProperty(isGetter = false, keyPath = "content", required = true)
    void setContent(String p0);

    @BridgeProperty(isGetter = true, keyPath = "conversationShortId", required = true)
    String getConversationShortId();

    @BridgeProperty(isGetter = false, keyPath = "conversationShortId", required = true)
    void setConversationShortId(String p0);

    @BridgeProperty(isGetter = true, keyPath = "conversationType", required = true)
    Number getConversationType();

    @BridgeProperty(isGetter = false, keyPath = "conversationType", required = true)
    void setConversationType(Number p0);

    @BridgeProperty(isGetter = true, keyPath = "createdAt", required = true)
    Number getCreatedAt();

    @BridgeProperty(isGetter = false, keyPath = "createdAt", required = true)
    void setCreatedAt(Number p0);

    @BridgeProperty(isGetter = true, keyPath = "ext", required = true)
    Map<String, Object> getExt();

    @BridgeProperty(isGetter = false, keyPath = "ext", required = true)
    void setExt(Map<String, ? extends Object> p0);

    /**
     * This is one of only two optional keys, together with orderInConversation; every other key is
     * required.
     */
    @BridgeProperty(isGetter = true, keyPath = "indexInConversation", required = false)
    String getIndexInConversation();

    @BridgeProperty(isGetter = false, keyPath = "indexInConversation", required = false)
    void setIndexInConversation(String p0);

    /**
     * localExt is a separate map from ext, and both are required.
     */
    @BridgeProperty(isGetter = true, keyPath = "localExt", required = true)
    Map<String, Object> getLocalExt();

    @BridgeProperty(isGetter = false, keyPath = "localExt", required = true)
    void setLocalExt(Map<String, ? extends Object> p0);

    /**
     * msgId is carried as a string, although conversationType and createdAt are numbers.
     */
    @BridgeProperty(isGetter = true, keyPath = "msgId", required = true)
    String getMsgId();

    @BridgeProperty(isGetter = false, keyPath = "msgId", required = true)
    void setMsgId(String p0);

    @BridgeProperty(isGetter = true, keyPath = "msgStatus", required = true)
    Number getMsgStatus();

    @BridgeProperty(isGetter = false, keyPath = "msgStatus", required = true)
    void setMsgStatus(Number p0);

    @BridgeProperty(isGetter = true, keyPath = "msgType", required = true)
    Number getMsgType();

    @BridgeProperty(isGetter = false, keyPath = "msgType", required = true)
    void setMsgType(Number p0);

    @BridgeProperty(isGetter = true, keyPath = "orderInConversation", required = false)
    String getOrderInConversation();

    @BridgeProperty(isGetter = false, keyPath = "orderInConversation", required = false)
    void setOrderInConversation(String p0);

    @BridgeProperty(isGetter = true, keyPath = "sender", required = true)
    String getSender();

    @BridgeProperty(isGetter = false, keyPath = "sender", required = true)
    void setSender(String p0);

    /**
     * uuid is required in the result even though the local-send input body, MessageBody2, has no
     * uuid key.
     */
    @BridgeProperty(isGetter = true, keyPath = "uuid", required = true)
    String getUuid();

    @BridgeProperty(isGetter = false, keyPath = "uuid", required = true)
    void setUuid(String p0);
}
