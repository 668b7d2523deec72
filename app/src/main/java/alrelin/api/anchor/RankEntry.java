/*
 * Gson model pairing a User object with a long held under the vv key.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class RankEntry {
    @SerializedName("user")
    public User user;
    @SerializedName("vv")
    public long vv;
}
