/*
 * Parameter model for ecim.removeLocalMessage. All four keys are required;
 * RemoveLocalMessageBridge uses tenantId and containerId for its checks and logs an empty
 * conversation id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface RemoveLocalMessageParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();

    @BridgeProperty(isGetter = true, keyPath = "uuid", required = true)
    String getUuid();
}
