/*
 * Gson model whose data object returns an offset and a total as longs; data is null when its key
 * is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class PlaylistAddResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("offset")
        public long offset;
        @SerializedName("total")
        public long total;
    }
}
