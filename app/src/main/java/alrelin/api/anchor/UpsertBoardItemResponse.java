/*
 * Response that returns the long id of the upserted board item inside "data".
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class UpsertBoardItemResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("board_item_id")
        public long boardItemId;
    }
}
