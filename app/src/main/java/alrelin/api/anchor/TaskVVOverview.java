/*
 * Video view overview for a task: total and valid view counts, five rate figures, banned users and
 * ineligible views, all held as longs.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class TaskVVOverview {

    @SerializedName("total_vv")
    public long totalVv;

    @SerializedName("total_valid_vv")
    public long totalValidVv;

    /**
     * Rates are declared as long, so a fractional JSON number here makes the Gson parse fail
     * rather than round.
     */
    @SerializedName("repeat_uv_rate")
    public long repeatUvRate;

    @SerializedName("not_for_you_feed_rate")
    public long notForYouFeedRate;

    @SerializedName("ad_traffic_rate")
    public long adTrafficRate;

    @SerializedName("disliked_video_rate")
    public long dislikedVideoRate;

    @SerializedName("banned_users")
    public long bannedUsers;

    @SerializedName("ineligible_vv")
    public long ineligibleVv;

    @SerializedName("watch_time_rate")
    public long watchTimeRate;
}
