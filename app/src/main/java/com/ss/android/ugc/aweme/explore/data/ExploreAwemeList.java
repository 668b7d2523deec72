package com.ss.android.ugc.aweme.explore.data;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the explore feed: its videos, whether more follow, and the request it came from.
 */
public class ExploreAwemeList {
    public List<Aweme> items = new ArrayList<>();
    public boolean hasMore;
    public String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
