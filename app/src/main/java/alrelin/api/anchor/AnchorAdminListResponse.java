/*
 * Gson-mapped response whose data holds the admin list, a maximum admin count and a list of
 * suggested moderators.
 */
package alrelin.api.anchor;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class AnchorAdminListResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        /**
         * Both lists in Data start empty, so a missing key yields an empty list rather than null.
         */
        @SerializedName("admins")
        public List<AnchorAdminInfo> admins = new ArrayList<>();

        @SerializedName("admin_max_count")
        public int adminMaxCount;

        @SerializedName("suggested_moderators")
        public List<AnchorSuggestedModerator> suggestedModerators = new ArrayList<>();
    }
}
