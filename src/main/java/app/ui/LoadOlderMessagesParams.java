package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface LoadOlderMessagesParams extends XBaseParamModel {

    @BridgeField(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeField(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * limit is the only optional key; the rest are required.
     */
    @BridgeField(isGetter = true, keyPath = "limit", required = false)
    Number getLimit();

    @BridgeField(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();
}
