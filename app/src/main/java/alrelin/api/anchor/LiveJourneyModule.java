/*
 * Gson model holding a title and a subtitle, each empty when its key is missing.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class LiveJourneyModule {
    @SerializedName("title")
    public String title = "";
    @SerializedName("subtitle")
    public String subtitle = "";
}
