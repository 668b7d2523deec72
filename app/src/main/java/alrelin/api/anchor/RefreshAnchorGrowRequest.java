/*
 * Gson model holding a single numeric room_id, zero until set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class RefreshAnchorGrowRequest {
    @SerializedName("room_id")
    public long roomId;
}
