/*
 * Gson model of a suggested moderator: a User record, a tag with its key, and an int recent watch
 * status.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class AnchorSuggestedModerator {

    /**
     * Null when user_info is absent, unlike the two tag strings, which start empty.
     */
    @SerializedName("user_info")
    public User userInfo;

    @SerializedName("tag")
    public String tag = "";

    @SerializedName("tag_key")
    public String tagKey = "";

    @SerializedName("recent_watch_status")
    public int recentWatchStatus;
}
