/*
 * Handles a failed explore feed query. When the cache clear config is enabled, it drops the
 * preloaded aweme list and that list's cached items. It then reports a failed load to
 * ExploreLoadMonitor and the failure to the repository. Last, it records the error map on the API
 * monitor and ends it, all inside trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.monitor.net.ExploreApiMonitor;

import java.util.Map;

public final class ExploreFeedErrorConsumer<T> implements ItemConsumer {
   public static final ExploreFeedErrorConsumer INSTANCE = new ExploreFeedErrorConsumer<>();

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("ExploreFeedApi$RealExploreFeedApiService@f4c.queryForExploreAwemeList$query$1");
      Throwable error = (Throwable) value;
      if (CacheClearConfig.getConfig().getEnable()) {
         ExploreAwemeList awemeList = ExploreAwemePreloader.cachedAwemeList;
         if (awemeList != null) {
            // Nulling cachedItems on the list object, not just the static reference, also empties
            // it for any other holder of that same object.
            awemeList.cachedItems = null;
         }

         ExploreAwemePreloader.cachedAwemeList = null;
      }

      // ExploreLoadMonitor.report does nothing unless a start time is recorded and then resets it,
      // so a second failure for the same load is not reported twice.
      ExploreLoadMonitor.report(false);
      ExploreFeedRepository.reportFailure(error, false);
      Map<String, String> errorMap = ErrorMapBuilder.build("/tiktok/feed/explore/v1", error);
      ExploreApiMonitor monitor = ExploreApiMonitor.INSTANCE;
      monitor.isSuccess(false);
      monitor.errorMsg(errorMap);
      monitor.end();
      TraceLogger.end("ExploreFeedApi$RealExploreFeedApiService@f4c.queryForExploreAwemeList$query$1");
   }
}
