/*
 * Callable that hands a friends feed list, its tab and a repost-uid map to
 * ExposeManager.handleFeedResult$default between trace markers and returns Unit. needRefresh is
 * always true, and the user-id map, callback and tag map are sent as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FriendsV3FeedResultTask<V> implements Callable {
   public final boolean needRefresh;
   public final Map<String, String> repostUidMap;
   public final ImEntrySource tab;
   public final List<Aweme> feedList;

   public FriendsV3FeedResultTask(ImEntrySource tabArg, List feed, Map repostUids) {
      this.feedList = feed;
      this.needRefresh = true;
      this.repostUidMap = repostUids;
      this.tab = tabArg;
   }

   @Override
   public final Object call() {
      TraceLogger.begin("UpvoteServiceImpl@860a.onGetFriendsV3FeedResult$1");
      // Mask 384 leaves bits 3 and 4 clear, so the repost map and true flag are used as given
      // rather than defaulted.
      ExposeManager.handleFeedResult$default(ExposeManager.INSTANCE, this.feedList, this.needRefresh, null, this.repostUidMap, true, this.tab, null, null, 384);
      Unit result = Unit.INSTANCE;
      TraceLogger.end("UpvoteServiceImpl@860a.onGetFriendsV3FeedResult$1");
      return result;
   }
}
