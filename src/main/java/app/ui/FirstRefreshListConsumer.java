/*
 * Success handler for the first-refresh feed fetch: it stores the received list in the repository
 * as a LoadedFetchState, but only while the state is still pending.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;

public final class FirstRefreshListConsumer<T> implements Consumer2 {
    public static final FirstRefreshListConsumer INSTANCE = new FirstRefreshListConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("ExploreFeedApi$RealExploreFeedApiService@f4c.saveFirstRefreshFetchQuery$1$1");
        ExploreAwemeList resp = (ExploreAwemeList) o;
        // The check and the write run under the repository instance's lock, so they form one step
        // for any other code holding that lock; if the state is no longer pending, the response is
        // dropped.
        synchronized (ExploreFeedRepository.INSTANCE) {
            if (ExploreFeedRepository.feedState instanceof PendingFetchState) {
                ExploreFeedRepository.feedState = new LoadedFetchState(resp);
            }
        }
        TraceLogger.end("ExploreFeedApi$RealExploreFeedApiService@f4c.saveFirstRefreshFetchQuery$1$1");
    }
}
