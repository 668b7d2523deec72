/*
 * Gson model carrying numeric anchor and task ids plus an integer sign_in_type; all three default
 * to zero.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveVideoClipCampaignTaskSignInRequest {
    @SerializedName("anchor_id")
    public long anchorId;
    @SerializedName("sign_in_type")
    public int signInType;
    @SerializedName("task_id")
    public long taskId;
}
