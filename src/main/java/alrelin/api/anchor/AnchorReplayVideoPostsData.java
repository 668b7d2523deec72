/*
 * Replay video post summary: two PostedVideo lists, one for own posts and one for others, plus
 * long counters over all time, the last 30 days and seven days.
 */
package alrelin.api.anchor;

import app.ui.JsonName;

import com.bytedance.android.livesdk.replay.proto.PostedVideo;

import java.util.ArrayList;
import java.util.List;

public final class AnchorReplayVideoPostsData {
    @JsonName("your_posts")
    public List<PostedVideo> yourPosts = new ArrayList<>();

    @JsonName("posted_by_others")
    public List<PostedVideo> postedByOthers = new ArrayList<>();

    @JsonName("live_watch_cnt_from_video_7d")
    public long liveWatchCntFromVideo7d;

    @JsonName("video_post_all_time_by_self")
    public long videoPostAllTimeBySelf;

    @JsonName("video_post_all_time_by_others")
    public long videoPostAllTimeByOthers;

    @JsonName("last_30_days_post_by_self")
    public long last30DaysPostBySelf;

    @JsonName("last_30_days_post_by_others")
    public long last30DaysPostByOthers;

    /**
     * allTimePostCnt and last30DaysPostCnt come from their own keys; nothing here sums them from
     * the by-self and by-others counts.
     */
    @JsonName("all_time_post_cnt")
    public long allTimePostCnt;

    @JsonName("last_30_days_post_cnt")
    public long last30DaysPostCnt;
}
