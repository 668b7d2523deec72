package alrelin.api.anchor;

import X._0Cdb;

/**
 * cursor is a String that starts empty, while size is a long that starts at 0.
 */
public final class GetGlipTaskRewardRequest {
	@_0Cdb("task_id")
	public String taskId = "";
	@_0Cdb("cursor")
	public String cursor = "";
	@_0Cdb("size")
	public long size;
}
