/*
 * Gson model whose data object holds one long total; check data for null before reading it.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class PlaylistDeleteResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("total")
        public long total;
    }
}
