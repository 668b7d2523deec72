/*
 * Gson response wrapper for one page of Board entries plus next_offset, has_more, max_limit_count
 * and total_count.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.List;

public final class GetBoardListResponse {

	@SerializedName("data")
	public ResponseData data;

	public static final class ResponseData {
		/**
		 * Starts empty, so a missing board_list reads as an empty list; data has no default and
		 * stays null when its key is absent.
		 */
		@SerializedName("board_list")
		public List<Board> boardList = new ArrayList<>();
		@SerializedName("next_offset")
		public int nextOffset;
		@SerializedName("has_more")
		public boolean hasMore;
		@SerializedName("max_limit_count")
		public int maxLimitCount;
		@SerializedName("total_count")
		public int totalCount;
	}
}
