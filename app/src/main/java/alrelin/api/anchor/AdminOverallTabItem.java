/*
 * Gson-mapped list row: a User, an admin flag, a display tag and a tag key string.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class AdminOverallTabItem {
    @SerializedName("user")
    public User user;

    @SerializedName("is_admin")
    public boolean isAdmin;

    @SerializedName("tag")
    public String tag = "";

    @SerializedName("tag_key")
    public String tagKey = "";
}
