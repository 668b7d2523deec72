/*
 * Gson model pairing a long seconds count with a User object from the live base model package.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;

public final class HostInfo {
    /**
     * The JSON key is AddTimeSecond in exactly this case, unlike the snake_case keys nearby, and
     * Gson matches key names case-sensitively.
     */
    @SerializedName("AddTimeSecond") public long addtimesecond;
    @SerializedName("user_info") public User userInfo;
}
