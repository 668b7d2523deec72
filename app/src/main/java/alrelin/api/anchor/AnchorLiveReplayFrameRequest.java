/*
 * Gson request for replay frames of a room between a start and an end time, for one user type.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveReplayFrameRequest {

    @SerializedName("room_id")
    public long roomId;

    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("user_type")
    public int userType;

    /**
     * A primitive, so Gson always writes this key, as false when unset.
     */
    @SerializedName("generate_if_not_get")
    public boolean generateIfNotGet;

}
