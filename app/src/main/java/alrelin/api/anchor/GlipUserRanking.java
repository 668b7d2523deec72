/*
 * Gson model of one ranking entry: a string user id, a nickname and avatar URL, a long rank index
 * and a long day click count.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GlipUserRanking {
    @SerializedName("user_id") public String userId = "";
    @SerializedName("nick_name") public String nickName = "";
    @SerializedName("avatar_url") public String avatarUrl = "";
    /**
     * Rank and click count are longs, so they read as 0 when missing rather than failing.
     */
    @SerializedName("rank_index") public long rankIndex;
    @SerializedName("day_click_count") public long dayClickCount;
}
