/*
 * One video frame: its timestamp and the URL of its image.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class FrameInfo {

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("frame_img_url")
    public String frameImgUrl = "";
}
