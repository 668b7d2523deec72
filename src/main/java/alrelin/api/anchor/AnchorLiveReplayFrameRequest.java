package alrelin.api.anchor;

import app.ui.JsonName;

/**
 * Primitive fields, so unset ones hold 0 or false rather than being absent.
 */
public final class AnchorLiveReplayFrameRequest {

    @JsonName("room_id")
    public long roomId;

    @JsonName("start_time")
    public long startTime;

    @JsonName("end_time")
    public long endTime;

    @JsonName("user_type")
    public int userType;

    @JsonName("generate_if_not_get")
    public boolean generateIfNotGet;

}
