/*
 * FieldKey model of one collection element: numeric and string ids, name and two cover URLs, a
 * HighlightCollectionVideo list, int status codes, flags, two VideoMetaInfo protos and publish
 * page params.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import com.bytedance.android.livesdk.replay.proto.PublishPageParams;
import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

import java.util.ArrayList;
import java.util.List;

public final class HighlightCollectionElement {
    /**
     * The id is held twice, as a long and as id_str; each is set on its own, so update both when
     * changing one.
     */
    @FieldKey("id") public long id;
    @FieldKey("id_str") public String idStr = "";
    @FieldKey("name") public String name = "";
    @FieldKey("cover_url") public String coverUrl = "";
    @FieldKey("small_cover_url") public String smallCoverUrl = "";
    /**
     * Starts as an empty list, so iterating videos works before any are added.
     */
    @FieldKey("video_list") public List<HighlightCollectionVideo> videoList = new ArrayList<>();
    /**
     * Type and the three status and strategy codes are ints that read as 0 when unset.
     */
    @FieldKey("type") public int type;
    @FieldKey("video_status") public int videoStatus;
    @FieldKey("post_status") public int postStatus;
    @FieldKey("video_quality_strategy") public int videoQualityStrategy;
    @FieldKey("is_gif_cover") public boolean isGifCover;
    @FieldKey("is_posted") public boolean isPosted;
    /**
     * The message content and share scene are plain strings, empty by default.
     */
    @FieldKey("message_content_pb") public String messageContentPb = "";
    @FieldKey("vid") public String vid = "";
    /**
     * The original video has its own vid and meta info, separate from vid and mp4_video_meta_info
     * below.
     */
    @FieldKey("original_vid") public String originalVid = "";
    /**
     * Both VideoMetaInfo fields start null and are filled independently, so check each one before
     * use.
     */
    @FieldKey("original_video_meta_info") public VideoMetaInfo originalVideoMetaInfo;
    @FieldKey("room_id_str") public String roomIdStr = "";
    @FieldKey("mp4_video_meta_info") public VideoMetaInfo mp4VideoMetaInfo;
    @FieldKey("message_share_scene") public String messageShareScene = "";
    @FieldKey("gif_cover_url") public String gifCoverUrl = "";
    /**
     * Null until set, like the other nested proto fields here.
     */
    @FieldKey("publish_page_params") public PublishPageParams publishPageParams;
}
