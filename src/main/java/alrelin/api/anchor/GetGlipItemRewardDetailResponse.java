/*
 * Response wrapper holding one ItemRewardDetail under data, keyed by _0Cdb.
 */
package alrelin.api.anchor;

import X._0Cdb;

public final class GetGlipItemRewardDetailResponse {

	@_0Cdb("data")
	public Data data;

	public static final class Data {
		@_0Cdb("item_reward_detail")
		public ItemRewardDetail itemRewardDetail;
	}
}
