/*
 * Gson response wrapper for a page of Board entries, with total, has_more, offset and type beside
 * the list.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.livesdk.model.Board;

import java.util.ArrayList;
import java.util.List;

public final class GetBoardAISummaryListResponse {

	@SerializedName("data")
	public Data data;

	public static final class Data {
		@SerializedName("total")
		public long total;
		@SerializedName("has_more")
		public boolean hasMore;
		/**
		 * Empty by default, so an absent board_list gives callers an empty list rather than null;
		 * data itself has no default and stays null when its key is absent.
		 */
		@SerializedName("board_list")
		public List<Board> boardList = new ArrayList<>();
		@SerializedName("offset")
		public long offset;
		@SerializedName("type")
		public int type;
	}
}
