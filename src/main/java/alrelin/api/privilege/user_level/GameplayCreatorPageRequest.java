package alrelin.api.privilege.user_level;

import json.JsonKey;

/**
 * Sends both the room id and the anchor id; each defaults to zero.
 */
public final class GameplayCreatorPageRequest {

    @JsonKey("room_id")
    public long roomId;

    @JsonKey("anchor_id")
    public long anchorId;
}
