/*
 * Request body with a single need_config flag, which stays false unless set.
 */
package alrelin.api.user_level;

import com.google.gson.annotations.SerializedName;


public final class GradeInfoRequest {
    @SerializedName("need_config")
    public boolean needConfig;
}
