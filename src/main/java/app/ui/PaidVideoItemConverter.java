/*
 * Turns a decoded PaidVideoInfo into a PaidVideoItem, replacing each missing number with 0 and
 * each missing flag with false, and converting the nested AwemeStructV2 messages to Aweme through
 * ConvertHelper. is_completed, status, moderation_info and is_safety_selected are not carried
 * over.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.PaidVideoItem;
import com.ss.android.ugc.tiktok.ConvertHelper;

public final class PaidVideoItemConverter {
  public static final PaidVideoItemConverter INSTANCE = new PaidVideoItemConverter();

  public static PaidVideoItem toPaidVideoItem(PaidVideoInfo message) {
    Long paid_video_id = message.paid_video_id;
    // Each boxed field is unboxed only after a null check, since unboxing null would throw
    // NullPointerException.
    long videoId = paid_video_id != null ? paid_video_id.longValue() : 0L;
    Boolean is_intro = message.is_intro;
    boolean intro = is_intro != null ? is_intro.booleanValue() : false;
    Boolean is_reported = message.is_reported;
    boolean reported = is_reported != null ? is_reported.booleanValue() : false;
    // the main aweme is converted even when absent
    Aweme awemeModel = ConvertHelper.com$ss$ugc$tiktok$proto$AwemeStructV2$$com$ss$android$ugc$aweme$feed$model$Aweme(message.aweme, null);
    AwemeStructV2 fullVideo = message.full_paid_videos_for_partial_preview;
    // Unlike aweme, the preview video is converted only when present; otherwise null is passed on.
    Aweme fullVideoModel = fullVideo != null ? ConvertHelper.com$ss$ugc$tiktok$proto$AwemeStructV2$$com$ss$android$ugc$aweme$feed$model$Aweme(fullVideo, null) : null;
    Boolean is_completed_bool = message.is_completed_bool;
    boolean completed = is_completed_bool != null ? is_completed_bool.booleanValue() : false;
    Long max_timestamp = message.max_timestamp;
    long maxTimestamp = max_timestamp != null ? max_timestamp.longValue() : 0L;
    Long last_watch_time = message.last_watch_time;
    long lastWatchTime = last_watch_time != null ? last_watch_time.longValue() : 0L;
    Long video_duration = message.video_duration;
    long videoDuration = video_duration != null ? video_duration.longValue() : 0L;
    Long seq_id = message.seq_id;
    // The cast keeps only the low 32 bits, so 4294967297 becomes 1; video_views is narrowed the
    // same way.
    int seqId = (int) (seq_id != null ? seq_id.longValue() : 0L);
    Boolean is_last_watched = message.is_last_watched;
    boolean lastWatched = is_last_watched != null ? is_last_watched.booleanValue() : false;
    Long video_views = message.video_views;
    // Arguments follow the PaidVideoItem constructor's positional order, so swapping two values of
    // the same type would still compile.
    PaidVideoItem paidVideoItem = new PaidVideoItem(videoId, intro, reported, awemeModel, fullVideoModel, completed, maxTimestamp, lastWatchTime, videoDuration, seqId, lastWatched, (int) (video_views != null ? video_views.longValue() : 0L));
    return paidVideoItem;
  }
}
