package alrelin.api.rev_demo;

import json.JsonKey;

/**
 * Both contact fields start as empty strings, not null.
 */
public final class UpdateUserRequest {

    @JsonKey("user_id")
    public long userId;

    @JsonKey("phone_num")
    public String phoneNum = "";

    @JsonKey("email")
    public String email = "";
}
