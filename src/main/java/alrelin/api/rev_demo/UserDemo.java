package alrelin.api.rev_demo;

import json.JsonKey;

/**
 * Used by both the create and get responses; strings start empty and the id starts at zero.
 */
public final class UserDemo {

    @JsonKey("user_id")
    public long userId;

    @JsonKey("phone_num")
    public String phoneNum = "";

    @JsonKey("email")
    public String email = "";
}
