package alrelin.api.anchor;

import serialization.FieldKey;

/**
 * Three banners of one type. Any of them may be null.
 */
public final class GrowthJourneyBannerInfo {
    @FieldKey("grow_level_first_banner") public GrowthJourneyBannerItem growLevelFirstBanner;
    @FieldKey("growth_instance_banner") public GrowthJourneyBannerItem growthInstanceBanner;
    @FieldKey("grow_level_special_level_arrived_banner") public GrowthJourneyBannerItem growLevelSpecialLevelArrivedBanner;
}
