package alrelin.api.privilege.enigma;

import json.JsonKey;

/**
 * The request body holds only the room id, under the room_id key.
 */
public final class EnigmaHomePageRequest {

    @JsonKey("room_id")
    public long roomId;
}
