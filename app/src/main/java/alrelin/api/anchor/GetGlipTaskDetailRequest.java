/*
 * Gson request body carrying a single string task_id, empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipTaskDetailRequest {
	@SerializedName("task_id")
	public String taskId = "";
}
