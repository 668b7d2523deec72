/*
 * Gson model describing a video: a float duration, long height, width and size, and a url string
 * that defaults to empty.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class Mp4VideoInfo {
    @SerializedName("duration")
    public float duration;
    @SerializedName("height")
    public long height;
    @SerializedName("size")
    public long size;
    @SerializedName("width")
    public long width;
    @SerializedName("url")
    public String url = "";
}
