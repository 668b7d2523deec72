/*
 * Response wrapper for a page of ItemDetailTOC entries with has_more and a string next_cursor, the
 * same type as cursor in GetGlipUserRewardItemListRequest.
 */
package alrelin.api.anchor;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

import webcast.data.glip.ItemDetailTOC;

public final class GetGlipUserRewardItemListResponse {

	@_0Cdb("data")
	public Data data;

	public static final class Data {
		@_0Cdb("has_more")
		public boolean hasMore;
		@_0Cdb("item_details")
		public List<ItemDetailTOC> itemDetails = new ArrayList<>();
		@_0Cdb("next_cursor")
		public String nextCursor = "";
	}
}
