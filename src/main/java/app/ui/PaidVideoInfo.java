/*
 * A Wire protobuf message describing one paid video: ids, watch-progress times, flags and counts,
 * plus two nested AwemeStructV2 messages and a ModerationInfo. Fields stay null until the shared
 * ADAPTER's decode sets them.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class PaidVideoInfo extends Message<PaidVideoInfo, ModelBuilder2> {
  public static final ProtoAdapter<PaidVideoInfo> ADAPTER = new PaidVideoInfoAdapter();

  public Long paid_video_id;

  public Long max_timestamp;

  public Long is_completed;

  public AwemeStructV2 aweme;

  public Boolean is_intro;

  public Integer status;

  public ModerationInfo moderation_info;

  public Boolean is_completed_bool;

  public Long last_watch_time;

  public Boolean is_reported;

  public Long video_duration;

  public Long seq_id;

  public AwemeStructV2 full_paid_videos_for_partial_preview;

  public Boolean is_last_watched;

  public Long video_views;

  public Boolean is_safety_selected;

  public PaidVideoInfo() {
    // Created with empty unknown-field bytes; decode never adds any.
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public ModelBuilder2 newBuilder() {
    return null;
  }
}
