package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface OpenStickerPanelParams extends XBaseParamModel {
    @BridgeField(keyPath = "conversationId", isGetter = true, required = true)
    String getConversationId();

    @BridgeField(keyPath = "conversationType", isGetter = true, required = true)
    Number getConversationType();

    @BridgeField(keyPath = "uuid", isGetter = true, required = true)
    String getUuid();
}
