/*
 * Callable carrying a repost feed list with its refresh flag, user-id and repost-uid maps, tab and
 * batch callback. When run, it forwards them to ExposeManager.handleFeedResult$default between
 * trace markers and returns Unit. Unlike the other feed tasks, the caller chooses needRefresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RepostFeedResultTask<V> implements Callable {
   public final boolean needRefresh;
   public final ImEntrySource tab;
   public final Map<String, String> repostUidMap;
   public final BatchUpvoteCallback callback;
   public final Map<String, Long> uidMap;
   public final List<Aweme> feedList;

   public RepostFeedResultTask(List<? extends Aweme> feed, boolean refresh, Map<String, Long> uids, Map<String, String> repostUids, ImEntrySource tabArg, BatchUpvoteCallback callbackArg) {
      // The cast only changes the static type; the caller's list object itself is stored.
      this.feedList = (List<Aweme>)feed;
      this.needRefresh = refresh;
      this.uidMap = uids;
      this.repostUidMap = repostUids;
      this.tab = tabArg;
      this.callback = callbackArg;
   }

   @Override
   public final Object call() {
      TraceLogger.begin("UpvoteServiceImpl@860a.onGetRepostFeedResult$1");
      // Unlike mask 24 in FeedResultTask, 384 leaves bits 3 and 4 clear, so the repost map and
      // true flag are used as passed.
      ExposeManager.handleFeedResult$default(ExposeManager.INSTANCE, this.feedList, this.needRefresh, this.uidMap, this.repostUidMap, true, this.tab, this.callback, null, 384);
      Unit result = Unit.INSTANCE;
      TraceLogger.end("UpvoteServiceImpl@860a.onGetRepostFeedResult$1");
      return result;
   }
}
