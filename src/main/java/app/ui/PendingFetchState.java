/*
 * Fetch state holding the result source of a fetch that has not finished; FirstRefreshListConsumer
 * replaces it with a LoadedFetchState when the list arrives.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;

public final class PendingFetchState extends FeedFetchState {
    public final Observable4<ExploreAwemeList> fetchResultSource;

    public PendingFetchState(Observable4<ExploreAwemeList> fetchResultSource) {
        this.fetchResultSource = fetchResultSource;
    }
}
