/*
 * A titled list of videos, each a VideoStruct that holds duration, view count, id, cover image,
 * url, author nickname and title.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class VideoModule {

    @SerializedName("title")
    public String title = "";

    /**
     * Starts empty, so iterating is safe when "videos" is missing.
     */
    @SerializedName("videos")
    public List<VideoStruct> videos = new ArrayList<>();

    /**
     * Declared static so that Gson can build it without an outer VideoModule instance.
     */
    public static final class VideoStruct {

        @SerializedName("duration")
        public long duration;

        @SerializedName("vv")
        public long vv;

        @SerializedName("video_id")
        public String videoId = "";

        @SerializedName("cover_image")
        public String coverImage = "";

        @SerializedName("video_url")
        public String videoUrl = "";

        @SerializedName("nick_name")
        public String nickName = "";

        @SerializedName("title")
        public String title = "";
    }
}
