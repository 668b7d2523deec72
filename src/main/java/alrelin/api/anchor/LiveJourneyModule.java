package alrelin.api.anchor;

import app.ui.SerializedName;

/**
 * Both display strings start empty rather than null.
 */
public final class LiveJourneyModule {
    @SerializedName("title")
    public String title = "";
    @SerializedName("subtitle")
    public String subtitle = "";
}
