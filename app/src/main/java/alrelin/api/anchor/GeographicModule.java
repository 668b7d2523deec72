/*
 * Geographic recap figures: the top viewer countries as strings, counts of viewer and cohost
 * countries, and a title string; the list and the title default to empty.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GeographicModule {

    @SerializedName("top_viewer_countries")
    public List<String> topViewerCountries = new ArrayList<>();

    @SerializedName("viewer_country_count")
    public long viewerCountryCount;

    @SerializedName("title_starling")
    public String titleStarling = "";

    @SerializedName("cohost_country_count")
    public long cohostCountryCount;
}
