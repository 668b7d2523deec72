/*
 * One reward shown on a campaign: its numeric reward type and the icon URL for it.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CampaignDisplayReward { // 奖励
    @SerializedName("reward_type")
    public long rewardType;

    @SerializedName("reward_icon_url")
    public String rewardIconUrl = "";
}
