package alrelin.api.rev_demo;

import json.JsonKey;

/**
 * Only the user id is sent, and it defaults to zero.
 */
public final class DeleteUserRequest {

    @JsonKey("user_id")
    public long userId;
}
