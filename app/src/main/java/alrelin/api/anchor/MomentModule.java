/*
 * Gson model of four longs: gift, like and view counts, plus a live_timestamp. All four read as
 * zero when their keys are absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class MomentModule {
    @SerializedName("gift_count")
    public long giftCount;
    @SerializedName("like_count")
    public long likeCount;
    @SerializedName("live_timestamp")
    public long liveTimestamp;
    @SerializedName("view_count")
    public long viewCount;
}
