/*
 * One leaderboard row exchanged over the bridge: score, avatar, user ID and user name. Each is
 * optional, and a getter and setter share each key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface LeaderboardEntry extends XBaseModel {
    /**
     * Score is typed as Number, so it may hold an integer or a floating value; convert it
     * explicitly before doing arithmetic.
     */
    @BridgeProperty(isGetter = true, keyPath = "score", required = false)
    Number getScore();

    @BridgeProperty(isGetter = true, keyPath = "userAvatar", required = false)
    String getUserAvatar();

    @BridgeProperty(isGetter = true, keyPath = "userId", required = false)
    String getUserId();

    @BridgeProperty(isGetter = true, keyPath = "userName", required = false)
    String getUserName();

    @BridgeProperty(isGetter = false, keyPath = "score", required = false)
    void setScore(Number number);

    @BridgeProperty(isGetter = false, keyPath = "userAvatar", required = false)
    void setUserAvatar(String userAvatar);

    @BridgeProperty(isGetter = false, keyPath = "userId", required = false)
    void setUserId(String userId);

    @BridgeProperty(isGetter = false, keyPath = "userName", required = false)
    void setUserName(String userName);
}
