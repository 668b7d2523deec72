/*
 * One page of campaigns plus totalPage, the page count that tells a pager when the last page is
 * reached; campaigns is an empty list when its key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CampaignInfoResponse { // 响应
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("total_page")
        public int totalPage;
        @SerializedName("campaigns")
        public List<CampaignInfo> campaigns = new ArrayList<>(); // 活动
    }
}
