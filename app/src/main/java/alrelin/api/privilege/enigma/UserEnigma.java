/*
 * Gson model of a user's enigma record: the user code and user ID, subscription start and end as
 * longs, and an is_wearing flag. Both EnigmaHomePageData and EnigmaPurchaseResponse.Data embed it.
 */
package alrelin.api.privilege.enigma;

import com.google.gson.annotations.SerializedName;



public final class UserEnigma {

    @SerializedName("user_code")
    public String userCode = "";

    @SerializedName("user_id")
    public long userId;

    @SerializedName("subscription_start")
    public long subscriptionStart;

    @SerializedName("subscription_end")
    public long subscriptionEnd;

    @SerializedName("is_wearing")
    public boolean isWearing;
}
