/*
 * Read-only parameter shape for the message-by-conversation call: three string keys, tenantId,
 * containerId and conversationId, each marked required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GetMessageByConversationParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();
}
