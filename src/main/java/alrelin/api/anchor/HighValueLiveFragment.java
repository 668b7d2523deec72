/*
 * FieldKey model of one live fragment: string ids, title, subtitle and description, start and end
 * times, cover, GIF cover, extend and download URLs, flags and MP4 video meta info.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import com.bytedance.android.livesdk.replay.proto.VideoMetaInfo;

public final class HighValueLiveFragment {
    /**
     * Ids here (fragment, owner, room) are strings, which keeps 64-bit values exact for JSON
     * readers that parse numbers as doubles and lose precision past 2^53.
     */
    @FieldKey("fragment_id_str") public String fragmentIdStr = "";
    @FieldKey("title") public String title = "";
    @FieldKey("sub_title") public String subTitle = "";
    @FieldKey("desc") public String desc = "";
    /**
     * Start and end are longs in the same unit, so a duration is endTime minus startTime, for
     * example 1500 minus 1200 gives 300.
     */
    @FieldKey("start_time") public long startTime;
    @FieldKey("end_time") public long endTime;
    @FieldKey("cover_url") public String coverUrl = "";
    @FieldKey("owner_user_id_str") public String ownerUserIdStr = "";
    @FieldKey("extend_url") public String extendUrl = "";
    @FieldKey("fragment_type_new") public int fragmentTypeNew;
    @FieldKey("is_posted") public boolean isPosted;
    /**
     * Holds the replay VideoMetaInfo proto for the MP4 version and is null until set.
     */
    @FieldKey("mp4_video_meta_info") public VideoMetaInfo mp4VideoMetaInfo;
    @FieldKey("download_url") public String downloadUrl = "";
    /**
     * Stored independently of gifCoverUrl; nothing in this class ties the flag to that URL being
     * filled.
     */
    @FieldKey("is_gif_cover") public boolean isGifCover;
    @FieldKey("sub_type") public String subType = "";
    @FieldKey("room_id_str") public String roomIdStr = "";
    @FieldKey("gif_cover_url") public String gifCoverUrl = "";
    @FieldKey("vid") public String vid = "";
}
