/*
 * Gson-mapped record of a reward entitlement, tied by string ids to an activity, a user, a related
 * invitee, a task and a reward package.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class RewardEntitlement {
    @SerializedName("activity_id")
    public String activityId = "";
    @SerializedName("user_id")
    public String userId = "";
    @SerializedName("related_invitee_id")
    public String relatedInviteeId = "";
    @SerializedName("task_id")
    public String taskId = "";
    @SerializedName("reward_package_id")
    public String rewardPackageId = "";
    /**
     * state is kept as a raw integer code; nothing here maps it to a meaning.
     */
    @SerializedName("state")
    public int state;
    @SerializedName("lock_reason")
    public String lockReason = "";
    /**
     * All timestamp fields are plain strings, kept as received with no parsing or time-zone
     * handling.
     */
    @SerializedName("unlock_at")
    public String unlockAt = "";
    @SerializedName("expire_at")
    public String expireAt = "";
    @SerializedName("claimed_at")
    public String claimedAt = "";
    @SerializedName("created_at")
    public String createdAt = "";
    @SerializedName("updated_at")
    public String updatedAt = "";
}
