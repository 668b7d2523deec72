package alrelin.api.anchor;

import X._0Cdb;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.List;

public final class GetBoardAISummaryListResponse {

	@_0Cdb("data")
	public Data data;

	/**
	 * boardList starts empty. total and offset are longs, while type is an int defaulting to 0.
	 */
	public static final class Data {
		@_0Cdb("total")
		public long total;
		@_0Cdb("has_more")
		public boolean hasMore;
		@_0Cdb("board_list")
		public List<Board> boardList = new ArrayList<>();
		@_0Cdb("offset")
		public long offset;
		@_0Cdb("type")
		public int type;
	}
}
