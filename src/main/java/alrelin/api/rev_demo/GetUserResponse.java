package alrelin.api.rev_demo;

import json.JsonKey;

public final class GetUserResponse {

    @JsonKey("data")
    public Data data;

    public static final class Data {

        /**
         * This key is capitalized, unlike the lowercase keys elsewhere, and must match exactly.
         */
        @JsonKey("User")
        public UserDemo user;
    }
}
