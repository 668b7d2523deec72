/*
 * Error handler for the first-refresh explore feed fetch. It turns the throwable into an error map
 * for the feed endpoint, marks the API monitor as failed, attaches the error details and ends the
 * measurement. It then resets the repository's feed state and reports the failure with a false
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor;

import java.util.Map;

public final class FeedApiErrorConsumer<T> implements Consumer2 {
    public static final FeedApiErrorConsumer INSTANCE = new FeedApiErrorConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("ExploreFeedApi$RealExploreFeedApiService@f4c.saveFirstRefreshFetchQuery$1$2");
        Throwable exception = (Throwable) o;
        Map<String, String> errorMap = ErrorMapBuilder.build("/tiktok/feed/explore/v1", exception);
        ExploreApiMonitor exploreApiMonitor = ExploreApiMonitor.INSTANCE;
        // The monitor calls run in order: success flag, then error details, then end.
        exploreApiMonitor.isSuccess(false);
        exploreApiMonitor.errorMsg(errorMap);
        exploreApiMonitor.end();
        ExploreFeedRepository.INSTANCE.resetFeedState();
        ExploreFeedRepository.reportFailure(exception, false);
        TraceLogger.end("ExploreFeedApi$RealExploreFeedApiService@f4c.saveFirstRefreshFetchQuery$1$2");
    }
}
