package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class Music {
    @SerializedName("duration")
    public long duration;
    @SerializedName("loop")
    public boolean loop;
    @SerializedName("music_id")
    public long musicId;
    /**
     * volume is a float, and no range is enforced here.
     */
    @SerializedName("volume")
    public float volume;
    @SerializedName("preview_url")
    public String previewUrl = "";
}
