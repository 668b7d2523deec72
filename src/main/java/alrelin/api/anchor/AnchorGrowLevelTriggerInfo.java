package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorGrowLevelTriggerInfo {

    /**
     * Java's default of false holds until set. growthStage likewise starts at 0.
     */
    @JsonName("is_grow_level_anchor")
    public boolean isGrowLevelAnchor;

    @JsonName("growth_stage")
    public long growthStage;

    @JsonName("growth_instance_strategy")
    public String growthInstanceStrategy = "";

    @JsonName("growth_journey_banner_info")
    public GrowthJourneyBannerInfo growthJourneyBannerInfo;
}
