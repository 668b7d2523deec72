package alrelin.api.privilege.enigma;

import json.JsonKey;

/**
 * change_to is a long and force_update a boolean; they default to zero and false.
 */
public final class EnigmaToggleWearRequest {

    @JsonKey("room_id")
    public long roomId;

    @JsonKey("change_to")
    public long changeTo;

    @JsonKey("force_update")
    public boolean forceUpdate;
}
