package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorReplayPostedByOthersRequest {
    /**
     * Same two int fields and keys as AnchorReplayYourPostsRequest.
     */
    @JsonName("sort_by")
    public int sortBy;

    @JsonName("time_filter")
    public int timeFilter;
}
