package alrelin.api.privilege.enigma;

import json.JsonKey;

/**
 * Both text fields start as empty strings, not null.
 */
public final class EnigmaWhisperRequest {

    @JsonKey("room_id")
    public long roomId;

    @JsonKey("anchor_id")
    public long anchorId;

    @JsonKey("content")
    public String content = "";

    @JsonKey("emotes_with_index")
    public String emotesWithIndex = "";
}
