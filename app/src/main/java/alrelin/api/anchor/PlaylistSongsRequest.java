/*
 * Gson model giving a count and an offset as longs, both zero by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class PlaylistSongsRequest {
    @SerializedName("count")
    public long count;
    @SerializedName("offset")
    public long offset;
}
