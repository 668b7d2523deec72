/*
 * Gson model with the same fields and JSON keys as GlipUserRanking, kept as a separate type so the
 * two cannot be mixed up by mistake.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GlipUserSelfRanking {
    @SerializedName("user_id") public String userId = "";
    @SerializedName("nick_name") public String nickName = "";
    @SerializedName("avatar_url") public String avatarUrl = "";
    @SerializedName("rank_index") public long rankIndex;
    @SerializedName("day_click_count") public long dayClickCount;
}
