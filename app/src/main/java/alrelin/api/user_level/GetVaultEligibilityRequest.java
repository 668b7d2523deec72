/*
 * Request body carrying only a numeric user id, which stays zero unless set.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GetVaultEligibilityRequest {

    @SerializedName("user_id")
    public long userId;
}
