/*
 * One tag shown on a campaign: icon name text and a numeric icon type.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class CampaignDisplayTag { // 标签
    @SerializedName("icon_name")
    public String iconName = "";

    @SerializedName("icon_type")
    public long iconType;
}
