/*
 * Declares the bridge parameters read by the OpenSendToDialog method. Each getter maps to the key
 * named in its keyPath, and every key is marked required. The nine keys here match the params list
 * on the bridge method annotation in OpenSendToDialogBase.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface OpenSendToDialogParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "content", required = true)
    String getContent();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "coverUrl", required = true)
    String getCoverUrl();

    @BridgeProperty(isGetter = true, keyPath = "messageToSend", required = true)
    String getMessageToSend();

    /**
     * Declared as Number rather than int, so callers convert with a Number method such as intValue
     * instead of casting to one boxed type.
     */
    @BridgeProperty(isGetter = true, keyPath = "messageType", required = true)
    Number getMessageType();

    @BridgeProperty(isGetter = true, keyPath = "nickName", required = true)
    String getNickName();

    @BridgeProperty(isGetter = true, keyPath = "sendMessageScene", required = true)
    Number getSendMessageScene();

    @BridgeProperty(isGetter = true, keyPath = "sendScene", required = true)
    String getSendScene();

    @BridgeProperty(isGetter = true, keyPath = "uid", required = true)
    String getUid();
}
