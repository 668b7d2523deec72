/*
 * Gson model whose data object tells whether the anchor is living and gives a room_id. data is
 * null if its key is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveInformationLivingResponse {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("is_living")
        public boolean isLiving;
        @SerializedName("room_id")
        public long roomId;
    }
}
