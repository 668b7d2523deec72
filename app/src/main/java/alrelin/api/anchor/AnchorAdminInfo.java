/*
 * Gson-mapped admin entry: a User, an integer-to-integer permissions map, a user tag, a tag key
 * and an int recent watch status.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.user.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorAdminInfo {
    @SerializedName("user_info")
    public User userInfo;

    /**
     * JSON object keys are strings, so Gson parses each key into an Integer; a key that is not
     * numeric fails to parse.
     */
    @SerializedName("permissions")
    public Map<Integer, Integer> permissions = new LinkedHashMap<>();

    @SerializedName("user_tag")
    public String userTag = "";

    @SerializedName("tag_key")
    public String tagKey = "";

    @SerializedName("recent_watch_status")
    public int recentWatchStatus;
}
