/*
 * Bridge parameter model with three required string keys: tenantId, containerId and
 * conversationId. GetConversationByIdHandler reads all three.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface ConversationByIdParams extends XBaseParamModel {


 @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
 String getTenantId();

 @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
 String getContainerId();

 @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
 String getConversationId();
}
