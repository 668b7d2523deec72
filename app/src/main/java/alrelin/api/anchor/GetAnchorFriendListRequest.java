/*
 * Paged friend list request for a room, with offset and count as ints.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetAnchorFriendListRequest { // 请求
    @SerializedName("room_id")
    public long roomId; // 当前直播间room_id

    @SerializedName("offset")
    public int offset;

    @SerializedName("count")
    public int count;
}
