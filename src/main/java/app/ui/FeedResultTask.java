/*
 * Callable that, when run, passes a feed list, user-id map, tab, callback and per-user tag map to
 * ExposeManager.handleFeedResult$default between begin and end trace markers, then returns Unit.
 * needRefresh is always false here, and the repost-uid map is stored but null is sent in its slot.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FeedResultTask<V> implements Callable {
   public final boolean needRefresh;
   public final Map<String, String> repostUidMap;
   public final ImEntrySource tab;
   public final BatchUpvoteCallback callback;
   public final Map<String, Long> uidMap;
   public final List<Aweme> feedList;
   public final Map<String, Map<String, List<String>>> tagsByUser;

   public FeedResultTask(List feed, Map uids, ImEntrySource tabArg, BatchUpvoteCallback callbackArg, Map repostUids, Map tagsArg) {
      this.feedList = feed;
      this.needRefresh = false;
      this.uidMap = uids;
      this.tab = tabArg;
      this.callback = callbackArg;
      this.repostUidMap = repostUids;
      this.tagsByUser = tagsArg;
   }

   @Override
   public final Object call() {
      TraceLogger.begin("UpvoteServiceImpl@860a.onGetFeedResult$2");
      // The mask 24 sets bits 3 and 4 (8 + 16), so under Kotlin's default-argument convention the
      // null and false placed in those slots are replaced by the declared defaults.
      ExposeManager.handleFeedResult$default(ExposeManager.INSTANCE, this.feedList, this.needRefresh, this.uidMap, null, false, this.tab, this.callback, this.tagsByUser, 24);
      Unit result = Unit.INSTANCE;
      TraceLogger.end("UpvoteServiceImpl@860a.onGetFeedResult$2");
      return result;
   }
}
