/*
 * Gson request body with string task_id and cursor, both empty by default, and a long size.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipTaskRewardRequest {
	@SerializedName("task_id")
	public String taskId = "";
	@SerializedName("cursor")
	public String cursor = "";
	@SerializedName("size")
	public long size;
}
