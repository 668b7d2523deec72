/*
 * Gson request giving a sort order code and a time filter code for others' posts.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorReplayPostedByOthersRequest {
    @SerializedName("sort_by")
    public int sortBy;

    @SerializedName("time_filter")
    public int timeFilter;
}
