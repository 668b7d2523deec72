package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorLiveFragmentEditRequest {

    @JsonName("room_id")
    public long roomId;

    @JsonName("start_time")
    public long startTime;

    @JsonName("end_time")
    public long endTime;

    @JsonName("action")
    public int action;

    /**
     * A long here, while the edit response also returns the id as text.
     */
    @JsonName("fragment_id")
    public long fragmentId;

}
