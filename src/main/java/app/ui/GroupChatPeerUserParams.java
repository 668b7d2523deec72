/*
 * Bridge request model with one optional conversationId string, which GroupChatPeerUserInfoHandler
 * uses to find the conversation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@ParamModelAnnotation
public interface GroupChatPeerUserParams extends XBaseParamModel {
    @BridgeModelKey(
            keyPath = "conversationId",
            isGetter = true,
            required = false
    )
    String getConversationId();
}
