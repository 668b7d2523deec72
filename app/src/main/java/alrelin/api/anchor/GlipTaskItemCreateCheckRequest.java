/*
 * Gson request with the task id as a string, unlike the long task ids in other requests here.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GlipTaskItemCreateCheckRequest {
    @SerializedName("task_id") public String taskId = "";
}
