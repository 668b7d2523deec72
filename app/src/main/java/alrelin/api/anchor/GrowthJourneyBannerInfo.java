/*
 * Gson model grouping three banners of the same item type under different keys.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GrowthJourneyBannerInfo {
    /**
     * Each banner is null when its key is missing, so check each one separately before reading its
     * strings.
     */
    @SerializedName("grow_level_first_banner") public GrowthJourneyBannerItem growLevelFirstBanner;
    @SerializedName("growth_instance_banner") public GrowthJourneyBannerItem growthInstanceBanner;
    @SerializedName("grow_level_special_level_arrived_banner") public GrowthJourneyBannerItem growLevelSpecialLevelArrivedBanner;
}
