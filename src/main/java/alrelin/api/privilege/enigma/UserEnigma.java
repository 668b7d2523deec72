package alrelin.api.privilege.enigma;

import json.JsonKey;

/**
 * user_code starts as an empty string; the subscription bounds and the wear flag default to zero
 * and false.
 */
public final class UserEnigma {

    @JsonKey("user_code")
    public String userCode = "";

    @JsonKey("user_id")
    public long userId;

    @JsonKey("subscription_start")
    public long subscriptionStart;

    @JsonKey("subscription_end")
    public long subscriptionEnd;

    @JsonKey("is_wearing")
    public boolean isWearing;
}
