/*
 * Gson-mapped request carrying only a room id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorGrowLevelCurrentLevelDetailRequest {
    @SerializedName("room_id")
    public long roomId;
}
