package alrelin.api.anchor;

import X._0Cdb;

/**
 * taskId defaults to an empty string.
 */
public final class GetGlipUserRankingRequest {
	@_0Cdb("task_id")
	public String taskId = "";
}
