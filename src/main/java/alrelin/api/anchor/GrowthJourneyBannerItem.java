package alrelin.api.anchor;

import serialization.FieldKey;

public final class GrowthJourneyBannerItem {
    @FieldKey("banner_content") public String bannerContent = "";
    @FieldKey("banner_schema") public String bannerSchema = "";
    @FieldKey("banner_icon") public String bannerIcon = "";
    /**
     * All four strings start empty, not null, on construction.
     */
    @FieldKey("banner_frequency_key") public String bannerFrequencyKey = "";
}
