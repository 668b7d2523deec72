/*
 * Gson request body naming one board by its long board_id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetBoardReq {
	@SerializedName("board_id")
	public long boardId;
}
