package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@ResultModelMarker
public interface ConversationUserInfoResult extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "avatarList", primitiveClassType = String.class, required = false)
    List<String> getAvatarList();

    @BridgeField(isGetter = true, keyPath = "emoji", required = false)
    String getEmoji();

    @BridgeField(isGetter = false, keyPath = "avatarList", primitiveClassType = String.class, required = false)
    void setAvatarList(List<String> list);

    @BridgeField(isGetter = false, keyPath = "emoji", required = false)
    void setEmoji(String str);
}
