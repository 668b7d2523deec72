/*
 * Request naming the board to delete.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class DeleteBoardReq {
    @SerializedName("board_id")
    public long boardId; // 板块id
}
