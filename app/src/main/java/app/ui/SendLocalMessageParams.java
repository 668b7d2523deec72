/*
 * Read-only input of ecim.sendLocalMessage, with the same three required id strings as the send
 * params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SendLocalMessageParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "containerId", required = true)
    String getContainerId();

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();

    /**
     * The nested message is a MessageBody2, which has content, ext and type but no uuid key.
     */
    @BridgeProperty(isGetter = true, keyPath = "message", nestedClassType = MessageBody2.class, required = true)
    MessageBody2 getMessage();

    @BridgeProperty(isGetter = true, keyPath = "tenantId", required = true)
    String getTenantId();
}
