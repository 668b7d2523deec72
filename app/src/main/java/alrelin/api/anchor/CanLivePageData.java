/*
 * Holds a single stream timestamp, zero when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CanLivePageData {

    @SerializedName("latest_stream_timestamp")
    public long latestStreamTimestamp;
}
