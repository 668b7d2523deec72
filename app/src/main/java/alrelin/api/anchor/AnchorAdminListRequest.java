/*
 * Gson-mapped request naming a user and an anchor by sec id strings, plus numeric room and anchor
 * ids.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorAdminListRequest {
    @SerializedName("sec_user_id")
    public String secUserId = "";

    @SerializedName("sec_anchor_id")
    public String secAnchorId = "";

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("anchor_id")
    public long anchorId;
}
