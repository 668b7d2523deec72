/*
 * Gson request carrying a string task id, empty when unset.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GlipTaskRegisterRequest {
    @SerializedName("task_id") public String taskId = "";
}
