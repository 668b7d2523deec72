/*
 * Gson request body carrying a room_id and an anchor_id, both longs.
 */
package alrelin.api.privilege.user_level;

import com.google.gson.annotations.SerializedName;



public final class GameplayCreatorPageRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("anchor_id")
    public long anchorId;
}
