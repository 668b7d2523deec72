/*
 * Gson request body for a paged reward task list; Gson writes every field, so any unset int or
 * long is sent as 0.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GetGlipUserRewardTaskListRequest {
    /**
     * Page, size and the two int codes are plain primitives, so nothing here rejects negative or
     * zero values.
     */
    @SerializedName("glip_biz_scene") public int glipBizScene;
    @SerializedName("page") public long page;
    @SerializedName("size") public long size;
    @SerializedName("time_query_type") public int timeQueryType;
}
