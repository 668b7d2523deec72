/*
 * Gson request body with int time_query_type and glip_biz_scene, both zero by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipUserRewardOverviewRequest {
    @SerializedName("time_query_type")
    public int timeQueryType;
    @SerializedName("glip_biz_scene")
    public int glipBizScene;
}
