/*
 * Gson model of an anchor's grow level state: a flag, a stage number, a strategy string and an
 * optional banner object.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorGrowLevelTriggerInfo {

    @SerializedName("is_grow_level_anchor")
    public boolean isGrowLevelAnchor;

    @SerializedName("growth_stage")
    public long growthStage;

    /**
     * Starts as an empty string, so it stays non-null unless the JSON sends an explicit null.
     */
    @SerializedName("growth_instance_strategy")
    public String growthInstanceStrategy = "";

    @SerializedName("growth_journey_banner_info")
    public GrowthJourneyBannerInfo growthJourneyBannerInfo;
}
