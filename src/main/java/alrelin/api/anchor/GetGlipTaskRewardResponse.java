/*
 * Response wrapper for a page of ItemDetailTOC entries with total_count, has_more, a
 * SingleTaskRewardOverview and next_cursor.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.glip.ItemDetailTOC;

public final class GetGlipTaskRewardResponse {

	@_0Cdb("data")
	public Data data;

	public static final class Data {
		@_0Cdb("total_count")
		public long totalCount;
		@_0Cdb("item_details")
		public List<ItemDetailTOC> itemDetails = new ArrayList<>();
		@_0Cdb("has_more")
		public boolean hasMore;
		@_0Cdb("single_task_reward_overview")
		public SingleTaskRewardOverview singleTaskRewardOverview;
		/**
		 * A string, matching the string cursor in GetGlipTaskRewardRequest; it starts empty.
		 */
		@_0Cdb("next_cursor")
		public String nextCursor = "";
	}
}
