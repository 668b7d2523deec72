package alrelin.api.privilege.enigma;

import json.JsonKey;

public final class EnigmaRefreshCodeResponse {

    @JsonKey("data")
    public Data data;

    public static final class Data {

        /**
         * Starts as an empty string rather than null.
         */
        @JsonKey("new_code")
        public String newCode = "";
    }
}
