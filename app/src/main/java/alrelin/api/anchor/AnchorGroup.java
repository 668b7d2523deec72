/*
 * Gson-mapped group summary: a numeric id, a name, a long member count and an avatar url string.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorGroup {
    @SerializedName("anchor_group_id")
    public long anchorGroupId;

    @SerializedName("anchor_group_name")
    public String anchorGroupName = "";

    @SerializedName("anchor_group_member_count")
    public long anchorGroupMemberCount;

    @SerializedName("anchor_group_avatar_url")
    public String anchorGroupAvatarUrl = "";
}
