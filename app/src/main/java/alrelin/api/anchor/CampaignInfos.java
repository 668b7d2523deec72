/*
 * Wraps a list of campaigns under campaign_list, an empty list when the key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class CampaignInfos {
    @SerializedName("campaign_list")
    public List<CampaignInfo> campaignList = new ArrayList<>();
}
