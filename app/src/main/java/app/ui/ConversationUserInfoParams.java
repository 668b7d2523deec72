/*
 * Parameter model whose only field is the required "conversationId" string, read through the
 * annotated getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelMarker
public interface ConversationUserInfoParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = true)
    String getConversationId();
}
