/*
 * Param model with three required values read by key: conversationId and uuid as strings, and
 * conversationType as a Number, so it may hold either an integer or a floating value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface OpenStickerPanelParams extends XBaseParamModel {
    @BridgeProperty(keyPath = "conversationId", isGetter = true, required = true)
    String getConversationId();

    @BridgeProperty(keyPath = "conversationType", isGetter = true, required = true)
    Number getConversationType();

    @BridgeProperty(keyPath = "uuid", isGetter = true, required = true)
    String getUuid();
}
