package alrelin.api.anchor;

import X._0Cdb;

/**
 * taskId defaults to an empty string, not null.
 */
public final class GetGlipTaskDetailRequest {
	@_0Cdb("task_id")
	public String taskId = "";
}
