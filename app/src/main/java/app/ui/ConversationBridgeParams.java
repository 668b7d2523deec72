/*
 * Describes the parameter model a bridge call receives: three required strings, read by getters
 * from the keys containerId, tenantId and conversationId.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface ConversationBridgeParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();
}
