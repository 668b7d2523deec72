package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * Bridge parameters for OpenSendToDialog. Every key is required, and each keyPath must match a
 * name in the params list on OpenSendToDialogBase.
 */
@EmptyMarkerAnnotation1
public interface OpenSendToDialogParams extends XBaseParamModel {
    @BridgeFieldAnnotation(isGetter = true, keyPath = "content", required = true)
    String getContent();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "coverUrl", required = true)
    String getCoverUrl();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "messageToSend", required = true)
    String getMessageToSend();

    /**
     * Typed as Number, not int, so any numeric bridge value is accepted.
     */
    @BridgeFieldAnnotation(isGetter = true, keyPath = "messageType", required = true)
    Number getMessageType();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "nickName", required = true)
    String getNickName();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "sendMessageScene", required = true)
    Number getSendMessageScene();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "sendScene", required = true)
    String getSendScene();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "uid", required = true)
    String getUid();
}
