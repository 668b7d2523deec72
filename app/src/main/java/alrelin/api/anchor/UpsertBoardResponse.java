/*
 * Response carrying the long id and integer status of the board inside "data"; data is null when
 * the key is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class UpsertBoardResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("board_id")
        public long boardId;

        @SerializedName("board_status")
        public int boardStatus;
    }
}
