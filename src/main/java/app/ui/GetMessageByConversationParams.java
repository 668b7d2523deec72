package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * All three ids are required and are read as strings.
 */
@EmptyMarkerAnnotation1
public interface GetMessageByConversationParams extends XBaseParamModel {

    @BridgeFieldAnnotation(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    @BridgeFieldAnnotation(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();
}
