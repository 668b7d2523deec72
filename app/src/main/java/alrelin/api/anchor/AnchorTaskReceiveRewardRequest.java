/*
 * Gson request claiming one task reward by its string record id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorTaskReceiveRewardRequest {
    @SerializedName("task_record_id")
    public String taskRecordId = "";
}
