package alrelin.api.rev_demo;

import json.JsonKey;

/**
 * Looks up a single user by id, sent under user_id.
 */
public final class GetUserRequest {

    @JsonKey("user_id")
    public long userId;
}
