package alrelin.api.rev_demo;

import json.JsonKey;

/**
 * Both contact fields start as empty strings rather than null.
 */
public final class CreateUserRequest {

    @JsonKey("phone_num")
    public String phoneNum = "";

    @JsonKey("email")
    public String email = "";
}
