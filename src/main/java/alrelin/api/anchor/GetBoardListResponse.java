package alrelin.api.anchor;

import X._0Cdb;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.List;

public final class GetBoardListResponse {

	@_0Cdb("data")
	public ResponseData data;

	/**
	 * boardList starts empty. nextOffset and both counts are ints defaulting to 0, so an unset
	 * value reads as zero.
	 */
	public static final class ResponseData {
		@_0Cdb("board_list")
		public List<Board> boardList = new ArrayList<>();
		@_0Cdb("next_offset")
		public int nextOffset;
		@_0Cdb("has_more")
		public boolean hasMore;
		@_0Cdb("max_limit_count")
		public int maxLimitCount;
		@_0Cdb("total_count")
		public int totalCount;
	}
}
