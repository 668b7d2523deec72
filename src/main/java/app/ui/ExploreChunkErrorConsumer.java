/*
 * Handles a failed chunked explore feed request. The error is reported to the feed repository and
 * turned into an error map for the explore feed path. That map goes to the API monitor, which is
 * then ended, and to the tracker monitor along with a failed request status. Trace markers wrap
 * the whole handling.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor;
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor;

import java.util.Map;

public final class ExploreChunkErrorConsumer<T> implements ItemConsumer {
   public static final ExploreChunkErrorConsumer INSTANCE = new ExploreChunkErrorConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("ExploreFeedApi$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk$2");
      // The value is cast to Throwable, so a non-throwable value fails with a ClassCastException
      // before anything is reported.
      Throwable error = (Throwable) value;
      ExploreFeedRepository.reportFailure(error, false);
      Map<String, String> errorMap = ErrorMapBuilder.build("/tiktok/feed/explore/v1", error);
      ExploreApiMonitor apiMonitor = ExploreApiMonitor.INSTANCE;
      apiMonitor.isSuccess(false);
      apiMonitor.errorMsg(errorMap);
      apiMonitor.end();
      Explore0VVTrackerMonitor trackerMonitor = Explore0VVTrackerMonitor.INSTANCE;
      trackerMonitor.dataStatus(ExploreRequestStatus.REQUEST_FAILED);
      trackerMonitor.errorExtra(errorMap);
      TraceLogger.end("ExploreFeedApi$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk$2");
   }
}
