/*
 * Dual camera status update for a room: an integer action plus long on and off times, all zero
 * until set.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class UpdateDualCamStatusRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("action")
    public int action;

    @SerializedName("on_time")
    public long onTime;

    @SerializedName("off_time")
    public long offTime;
}
