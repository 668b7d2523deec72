package alrelin.api.anchor;

import serialization.FieldKey;

public final class IneligibleViews {
    /**
     * Every rate and count is a long, and no scale for the rates is given in this class.
     */
    @FieldKey("ad_traffic_rate") public long adTrafficRate;
    @FieldKey("disliked_video_rate") public long dislikedVideoRate;
    @FieldKey("banned_users") public long bannedUsers;
    @FieldKey("not_for_you_feed_rate") public long notForYouFeedRate;
    @FieldKey("watch_time_rate") public long watchTimeRate;
    @FieldKey("repeat_uv_rate") public long repeatUvRate;
}
