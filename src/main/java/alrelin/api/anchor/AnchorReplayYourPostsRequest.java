package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorReplayYourPostsRequest {
    /**
     * sortBy and timeFilter are int codes defined outside this class.
     */
    @JsonName("sort_by")
    public int sortBy;

    @JsonName("time_filter")
    public int timeFilter;
}
