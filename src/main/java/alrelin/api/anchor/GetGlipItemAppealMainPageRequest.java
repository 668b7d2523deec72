package alrelin.api.anchor;

import X._0Cdb;

/**
 * itemId is a long here but a String in GetGlipItemRewardDetailRequest.
 */
public final class GetGlipItemAppealMainPageRequest {
	@_0Cdb("item_id")
	public long itemId;
}
