/*
 * Gson-mapped state of one task: its identity, integer status codes, progress against a target,
 * cycle index and descriptive text.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class TaskDetail {
    @SerializedName("task_id")
    public String taskId = "";
    @SerializedName("task_name")
    public String taskName = "";
    @SerializedName("task_status")
    public int taskStatus;
    @SerializedName("button_status")
    public int buttonStatus;
    /**
     * progress and target are raw longs and no ratio is computed here. A caller turning them into
     * a fraction must handle target being 0.
     */
    @SerializedName("progress")
    public long progress;
    @SerializedName("target")
    public long target;
    @SerializedName("failed_reason")
    public String failedReason = "";
    @SerializedName("extra")
    public String extra = "";
    @SerializedName("task_type")
    public int taskType;
    @SerializedName("task_desc")
    public String taskDesc = "";
    @SerializedName("cycle_index")
    public int cycleIndex;
}
