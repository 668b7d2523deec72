/*
 * Paging request for campaigns: which page to fetch and how many items per page.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CampaignInfoRequest { // 请求
    @SerializedName("page_no")
    public int pageNo;

    @SerializedName("count")
    public int count;
}
