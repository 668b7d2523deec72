package alrelin.api.privilege.user_level;

import json.JsonKey;

/**
 * scene is sent as a string and starts empty rather than null.
 */
public final class GameplayPageRequest {

    @JsonKey("room_id")
    public long roomId;

    @JsonKey("anchor_id")
    public long anchorId;

    @JsonKey("scene")
    public String scene = "";
}
