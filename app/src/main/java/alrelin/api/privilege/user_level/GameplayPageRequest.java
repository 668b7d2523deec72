/*
 * Gson request body with room and anchor IDs and a scene string that defaults to empty, so it is
 * sent as "" when unset.
 */
package alrelin.api.privilege.user_level;

import com.google.gson.annotations.SerializedName;



public final class GameplayPageRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("anchor_id")
    public long anchorId;

    @SerializedName("scene")
    public String scene = "";
}
