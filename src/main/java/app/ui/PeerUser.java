/*
 * Bridge model for one group chat member with three string fields, uid, avatarUrl and userName,
 * each marked required and reached through a getter and setter pair on the same key.
 * GroupChatPeerUserInfoHandler creates instances through XModelFactory and sets all three.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface PeerUser extends XBaseModel {
    @BridgeModelKey(
            keyPath = "uid",
            isGetter = true,
            required = true
    )
    String getUid();

    @BridgeModelKey(
            keyPath = "uid",
            isGetter = false,
            required = true
    )
    void setUid(String value);

    @BridgeModelKey(
            keyPath = "avatarUrl",
            isGetter = true,
            required = true
    )
    String getAvatarUrl();

    @BridgeModelKey(
            keyPath = "avatarUrl",
            isGetter = false,
            required = true
    )
    void setAvatarUrl(String value);

    @BridgeModelKey(
            keyPath = "userName",
            isGetter = true,
            required = true
    )
    String getUserName();

    @BridgeModelKey(
            keyPath = "userName",
            isGetter = false,
            required = true
    )
    void setUserName(String value);
}
