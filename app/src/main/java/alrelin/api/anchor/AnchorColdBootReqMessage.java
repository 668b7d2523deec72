/*
 * Gson-mapped message of three boolean flags about live podcast and live video, all false by
 * default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorColdBootReqMessage {
    @SerializedName("can_be_live_podcast")
    public boolean canBeLivePodcast;

    @SerializedName("enable_live_video")
    public boolean enableLiveVideo;

    @SerializedName("use_live_podcast_response")
    public boolean useLivePodcastResponse;
}
