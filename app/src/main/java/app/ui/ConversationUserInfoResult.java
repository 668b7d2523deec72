/*
 * Result model for the conversation-info call, with two optional fields: a list of avatar strings
 * and an emoji string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelMarker
public interface ConversationUserInfoResult extends XBaseResultModel {
    /**
     * primitiveClassType records String as the element type, which the List type alone does not
     * carry at runtime because of generic erasure.
     */
    @BridgeProperty(isGetter = true, keyPath = "avatarList", primitiveClassType = String.class, required = false)
    List<String> getAvatarList();

    @BridgeProperty(isGetter = true, keyPath = "emoji", required = false)
    String getEmoji();

    @BridgeProperty(isGetter = false, keyPath = "avatarList", primitiveClassType = String.class, required = false)
    void setAvatarList(List<String> avatarList);

    @BridgeProperty(isGetter = false, keyPath = "emoji", required = false)
    void setEmoji(String emoji);
}
