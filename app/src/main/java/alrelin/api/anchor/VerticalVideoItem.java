/*
 * One highlight video: cover url, title, duration in seconds, room watch count, creator nickname,
 * and the id and play url of the video.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class VerticalVideoItem {

    @SerializedName("item_cover_url")
    public String itemCoverUrl = "";

    @SerializedName("duration_sec")
    public long durationSec;

    @SerializedName("item_title")
    public String itemTitle = "";

    @SerializedName("room_watch_uv")
    public int roomWatchUv;

    @SerializedName("nickname")
    public String nickname = "";

    /**
     * The video id is a string here, unlike the long video id in TaskEventReportRequest.
     */
    @SerializedName("video_id")
    public String videoId = "";

    @SerializedName("video_play_url")
    public String videoPlayUrl = "";
}
