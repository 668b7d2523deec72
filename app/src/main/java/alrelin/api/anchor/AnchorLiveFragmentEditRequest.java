/*
 * Gson request to edit a fragment of a room: a time range, an action code and the fragment id.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorLiveFragmentEditRequest {

    @SerializedName("room_id")
    public long roomId;

    /**
     * startTime and endTime are raw longs; this class enforces no order between them.
     */
    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("action")
    public int action;

    @SerializedName("fragment_id")
    public long fragmentId;

}
