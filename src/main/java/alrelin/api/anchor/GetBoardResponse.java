package alrelin.api.anchor;

import X._0Cdb;

import com.bytedance.android.livesdk.model.Board;

/**
 * data and board both start null, so check both before use.
 */
public final class GetBoardResponse {

	@_0Cdb("data")
	public ResponseData data;

	public static final class ResponseData {
		@_0Cdb("board")
		public Board board;
	}
}
