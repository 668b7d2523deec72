/*
 * Four timestamps for the first recap page, tied to likes, gifts, followers and streams; each is
 * zero when its key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class FirstPageModule {

    @SerializedName("like_timestamp")
    public long likeTimestamp;

    @SerializedName("gift_timestamp")
    public long giftTimestamp;

    @SerializedName("follower_timestamp")
    public long followerTimestamp;

    @SerializedName("stream_timestamp")
    public long streamTimestamp;
}
