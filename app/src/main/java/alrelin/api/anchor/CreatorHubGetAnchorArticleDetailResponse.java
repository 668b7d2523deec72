/*
 * Batch lookup reply with one detail per entry in list; a missing list stays empty, so looping
 * over it needs no null check, though data itself can be null.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CreatorHubGetAnchorArticleDetailResponse { // 批量获取推文答题详情响应
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("list")
        public List<CreatorHubAnchorArticleDetail> list = new ArrayList<>();
    }
}
