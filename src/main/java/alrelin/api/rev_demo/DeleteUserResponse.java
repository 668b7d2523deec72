package alrelin.api.rev_demo;

import json.JsonKey;

public final class DeleteUserResponse {

    @JsonKey("data")
    public Data data;

    /**
     * Empty: the data object holds no fields.
     */
    public static final class Data {}
}
