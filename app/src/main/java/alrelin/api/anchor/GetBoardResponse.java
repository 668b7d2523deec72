/*
 * Gson response wrapper for one Board; data and board stay null when their keys are absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.livesdk.model.Board;

public final class GetBoardResponse {

	@SerializedName("data")
	public ResponseData data;

	public static final class ResponseData {
		@SerializedName("board")
		public Board board;
	}
}
