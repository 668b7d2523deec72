/*
 * One highlight fragment of a room, given by room and fragment ids, a fragment type, a creation
 * time, a posted flag, a cover URL and MP4 meta info; missing keys leave zero, false, an empty
 * string or null.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CameraHighlight {
    @SerializedName("room_id")
    public long roomId;
    @SerializedName("fragment_id")
    public long fragmentId;
    @SerializedName("fragment_type")
    public long fragmentType;

    @SerializedName("create_time")
    public long createTime;
    @SerializedName("is_posted")
    public boolean isPosted;

    @SerializedName("cover_url")
    public String coverUrl = "";

    @SerializedName("mp4_video_meta_info")
    public Mp4VideoInfo mp4VideoMetaInfo;
}
