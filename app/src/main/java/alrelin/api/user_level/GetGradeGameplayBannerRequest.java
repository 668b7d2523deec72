/*
 * Request body with only a scene string, which is sent as empty unless assigned.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GetGradeGameplayBannerRequest {

    @SerializedName("scene")
    public String scene = "";
}
