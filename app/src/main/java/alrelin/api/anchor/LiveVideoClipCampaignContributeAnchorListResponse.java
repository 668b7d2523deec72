/*
 * Gson model for a list of users nested under data. Each UserInfo gives relate_task_id and user_id
 * as longs, plus avatar, name, user_uniq_id and sec_user_id strings that default to empty. When
 * the user_list key is missing, the list is empty rather than null, but data itself stays null
 * when its own key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LiveVideoClipCampaignContributeAnchorListResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("user_list")
        public List<UserInfo> userList = new ArrayList<>();

        public static final class UserInfo {
            @SerializedName("relate_task_id")
            public long relateTaskId;
            @SerializedName("user_id")
            public long userId;
            @SerializedName("user_avatar")
            public String userAvatar = "";
            @SerializedName("user_name")
            public String userName = "";
            @SerializedName("user_uniq_id")
            public String userUniqId = "";
            @SerializedName("sec_user_id")
            public String secUserId = "";
        }
    }
}
