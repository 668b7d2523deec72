/*
 * Gson model of six long values, nested in ItemRewardDetail under ineligible_views.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class IneligibleViews {
    /**
     * Every rate here is a long, so a decimal such as 0.5 in the JSON fails to parse; whole
     * numbers only.
     */
    @SerializedName("ad_traffic_rate") public long adTrafficRate;
    @SerializedName("disliked_video_rate") public long dislikedVideoRate;
    @SerializedName("banned_users") public long bannedUsers;
    @SerializedName("not_for_you_feed_rate") public long notForYouFeedRate;
    @SerializedName("watch_time_rate") public long watchTimeRate;
    @SerializedName("repeat_uv_rate") public long repeatUvRate;
}
