package alrelin.api.anchor;

import X._0Cdb;

/**
 * Both ids are Strings that default to empty, not null.
 */
public final class GetGlipItemRewardDetailRequest {
	@_0Cdb("task_id")
	public String taskId = "";
	@_0Cdb("item_id")
	public String itemId = "";
}
