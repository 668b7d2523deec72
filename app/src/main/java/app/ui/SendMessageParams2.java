/*
 * Read-only input of ecim.sendMessage: required tenantId, containerId and conversationId strings
 * plus a required message object.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SendMessageParams2 extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * nestedClassType names MessageBodyWithUuid as the type of the nested message object, and its
     * uuid is optional.
     */
    @BridgeProperty(isGetter = true, keyPath = "message", nestedClassType = MessageBodyWithUuid.class, required = true)
    MessageBodyWithUuid getMessage();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();
}
