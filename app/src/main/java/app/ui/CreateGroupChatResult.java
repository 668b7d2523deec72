/*
 * Output model for createGroupChat, with a setter and a getter on each of two optional keys,
 * conversationId and conversationShortId. Values that CreateGroupChatCallback sets on success are
 * what the getters return.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface CreateGroupChatResult extends XBaseResultModel {
    @BridgeProperty(isGetter = false, keyPath = "conversationId", required = false)
    void setConversationId(String conversationId);

    @BridgeProperty(isGetter = false, keyPath = "conversationShortId", required = false)
    void setConversationShortId(Number conversationShortId);

    @BridgeProperty(isGetter = true, keyPath = "conversationId", required = false)
    String getConversationId();

    @BridgeProperty(isGetter = true, keyPath = "conversationShortId", required = false)
    Number getConversationShortId();
}
