/*
 * Bridge model for follow information. Each getter and setter is bound by its ParamField keyPath
 * to one field, and every field is an optional string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FollowInfoModel extends XBaseModel {
    @ParamField(
            isGetter = true,
            keyPath = "follow_status",
            required = false
    )
    String getFollowStatus();

    /**
     * The counts are typed as String, so callers parse them themselves and must expect the value
     * to be absent.
     */
    @ParamField(
            isGetter = true,
            keyPath = "follower_count",
            required = false
    )
    String getFollowerCount();

    @ParamField(
            isGetter = true,
            keyPath = "following_count",
            required = false
    )
    String getFollowingCount();

    @ParamField(
            isGetter = true,
            keyPath = "push_status",
            required = false
    )
    String getPushStatus();

    /**
     * Setters use isGetter false with the same key paths as the getters, so each one pairs with
     * the getter for the same key; follower_count and following_count differ only slightly.
     */
    @ParamField(
            isGetter = false,
            keyPath = "follow_status",
            required = false
    )
    void setFollowStatus(String followStatus);

    @ParamField(
            isGetter = false,
            keyPath = "follower_count",
            required = false
    )
    void setFollowerCount(String followerCount);

    @ParamField(
            isGetter = false,
            keyPath = "following_count",
            required = false
    )
    void setFollowingCount(String followingCount);

    @ParamField(
            isGetter = false,
            keyPath = "push_status",
            required = false
    )
    void setPushStatus(String pushStatus);
}
