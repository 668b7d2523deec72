package alrelin.api.privilege.enigma;

import json.JsonKey;

/**
 * Carries a single int action code under the key epi_action.
 */
public final class EnigmaEPIMessage {

    @JsonKey("epi_action")
    public int epiAction;
}
