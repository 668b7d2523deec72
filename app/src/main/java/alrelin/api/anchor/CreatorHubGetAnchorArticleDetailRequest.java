/*
 * Batch lookup request listing article ids; the list starts empty for the caller to fill.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CreatorHubGetAnchorArticleDetailRequest { // 批量获取推文答题详情请求
    @SerializedName("article_id_list")
    public List<String> articleIdList = new ArrayList<>();
}
