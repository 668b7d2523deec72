/*
 * Bridge parameter model exposing the required conversationId key; ChatBridgeHandler casts
 * incoming bridge models to this type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ConversationBridgeParams2 extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();
}
