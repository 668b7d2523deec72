/*
 * Response wrapper placing GameplayPage directly under data, without a nested Data class.
 */
package alrelin.api.privilege.user_level;

import json.JsonKey;

public final class GameplayPageResponse {

    @JsonKey("data")
    public GameplayPage data;
}
