/*
 * Gson request body with task_id and item_id as strings, both empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipItemRewardDetailRequest {
	@SerializedName("task_id")
	public String taskId = "";
	@SerializedName("item_id")
	public String itemId = "";
}
