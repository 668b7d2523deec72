/*
 * Fetch state carrying a received list; FirstRefreshListConsumer creates it to replace a pending
 * state.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;

public final class LoadedFetchState extends FeedFetchState {
    public final ExploreAwemeList data;

    public LoadedFetchState(ExploreAwemeList data) {
        this.data = data;
    }
}
