/*
 * Gson-mapped paging request: a room id, a long cursor and an int count.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AdminOverallTabRequest {
    @SerializedName("room_id")
    public long roomId;

    @SerializedName("cursor")
    public long cursor;

    @SerializedName("count")
    public int count;
}
