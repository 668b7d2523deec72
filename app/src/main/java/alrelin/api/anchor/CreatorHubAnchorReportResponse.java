/*
 * Reply whose data object has no fields, so only whether data is present can be checked.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CreatorHubAnchorReportResponse { // 记录推文答题详情响应
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        // 空
    }
}
