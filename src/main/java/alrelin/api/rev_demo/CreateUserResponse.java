package alrelin.api.rev_demo;

import json.JsonKey;

public final class CreateUserResponse {

    @JsonKey("data")
    public Data data;

    /**
     * user_info stays null until the response fills it.
     */
    public static final class Data {

        @JsonKey("user_info")
        public UserDemo userInfo;
    }
}
