/*
 * Gson-mapped paging request with long page and limit values.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorGrowLevelMyRecordTasksRequest {
    @SerializedName("page")
    public long page;

    @SerializedName("limit")
    public long limit;
}
