/*
 * Same two int codes as the posted-by-others request: sort_by and time_filter.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorReplayYourPostsRequest {
    @SerializedName("sort_by")
    public int sortBy;

    @SerializedName("time_filter")
    public int timeFilter;
}
