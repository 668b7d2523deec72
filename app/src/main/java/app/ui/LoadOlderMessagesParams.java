/*
 * Parameter model for ecim.loadOlderMessages: tenantId, containerId and conversationId are
 * required, while the caller may leave out limit.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface LoadOlderMessagesParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "limit", required = false)
    Number getLimit();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();
}
