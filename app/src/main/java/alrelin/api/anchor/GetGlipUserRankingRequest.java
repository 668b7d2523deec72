/*
 * Gson request body carrying one string task_id, empty unless set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipUserRankingRequest {
	@SerializedName("task_id")
	public String taskId = "";
}
