/*
 * Gson model of one banner: content text, a schema string, an icon and a frequency key string.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class GrowthJourneyBannerItem {
    /**
     * All four strings start empty, so a missing key yields "" rather than null.
     */
    @SerializedName("banner_content") public String bannerContent = "";
    @SerializedName("banner_schema") public String bannerSchema = "";
    @SerializedName("banner_icon") public String bannerIcon = "";
    @SerializedName("banner_frequency_key") public String bannerFrequencyKey = "";
}
