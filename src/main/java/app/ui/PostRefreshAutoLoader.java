/*
 * Decides after a refresh whether to start an automatic load for the skylight list, and caps how
 * many such loads can pile up back to back. schedule continues only when load-more and
 * post-refresh auto-load are enabled, no story in the list from _0zQT.LJLLLL is by another author,
 * and the pod has a page token. It then bumps consecutiveCount, checks the count against
 * maxConsecutivePostRefreshAutoLoad, passes any pending job to LIZ(null) and stores the new one.
 * resetConsecutiveCount clears both the pending job and the counter.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.inbox.ab.InboxSkylightLoadMoreConfig;
import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;
import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PostRefreshAutoLoader {
   public static final PostRefreshAutoLoader INSTANCE = new PostRefreshAutoLoader();
   /**
    * Counts auto loads scheduled since the last reset. schedule compares it with
    * maxConsecutivePostRefreshAutoLoad, and resetConsecutiveCount sets it back to zero.
    */
   public static final AtomicInteger consecutiveCount = new AtomicInteger(0);
   /**
    * Holds the value returned by the latest _0nC6.LIZLLL call in schedule, or null. Because it is
    * swapped with getAndSet, any one job is taken out by at most one caller.
    */
   public static final AtomicReference<_0nDU> pendingJob = new AtomicReference<>(null);

   public static void resetConsecutiveCount() {
      // The pending job is taken and cleared first, and LIZ(null) is called on it only when one
      // was present.
      _0nDU job = pendingJob.getAndSet(null);
      if (job != null) {
         job.LIZ(null);
      }

      // Logs only when the counter was positive; for example, after two scheduled loads it logs
      // "resetConsecutiveCount from 2".
      int previousCount = consecutiveCount.getAndSet(0);
      if (previousCount > 0) {
         int logLevel = LogConfig.level;
         Logger3.warn("PostRefreshAutoLoad",
               StringBuilderPool.release(StringBuilderPool.acquire().append("resetConsecutiveCount from ").append(previousCount)));
      }
   }

   public static void schedule(SkylightListViewModel viewModel, InboxHorizontalTopListCombinePod pod) {
      if (SkylightLoadMoreConfigHolder.isLoadMoreEnabled()) {
         InboxSkylightLoadMoreConfig config = SkylightLoadMoreConfigHolder.getConfig();
         if (config.enablePostRefreshAutoLoad) {
            int frontCount = config.frontNNoStoryAutoLoadMoreN;
            List<Aweme> stories = pod.extractStories();
            // _0o4L.INSTANCE is passed when extractStories returns null.
            List frontStories = _0zQT.LJLLLL(stories == null ? _0o4L.INSTANCE : stories, frontCount);

            // Count leading stories whose author is not the current user
            int otherAuthorCount = 0;
            // An empty list skips the loop and scheduling goes on. Otherwise a single story by
            // someone other than the current user stops scheduling. The negative check can only
            // trip if the count overflows int.
            if (!(frontStories instanceof Collection) || !frontStories.isEmpty()) {
               for (Aweme aweme : (List<Aweme>) frontStories) {
                  if (!StoryFeedHelper.isCurrentUser(AwemeExtKt.getAuthorUid(aweme)) && ++otherAuthorCount < 0) {
                     _0zQS.LJIJ();
                     throw null;
                  }
               }

               if (otherAuthorCount > 0) {
                  return;
               }
            }

            // A null pageToken stops scheduling before the counter is touched.
            if (pod.pageToken() == null) {
               return;
            }

            AtomicInteger counter = consecutiveCount;
            // The counter is incremented before the check. With max 3 and counter 3, count becomes
            // 4 and exceeds the max, so the decrement restores 3 before returning.
            int count = counter.incrementAndGet();
            if (count > config.maxConsecutivePostRefreshAutoLoad) {
               counter.decrementAndGet();
               int logLevel = LogConfig.level;
               Logger3.warn("PostRefreshAutoLoad",
                     "skip post-refresh auto load: consecutiveCount=" + count + " > max="
                     + config.maxConsecutivePostRefreshAutoLoad);
               return;
            }

            AtomicReference<_0nDU> reference = pendingJob;
            // Replacing a pending job undoes that job's increment. Counter 0, first call gives 1;
            // a second call before the first job settles goes to 2 and then back to 1. A burst of
            // calls therefore keeps the counter at 1.
            _0nDU previousJob = reference.getAndSet(null);
            if (previousJob != null) {
               previousJob.LIZ(null);
               counter.decrementAndGet();
            }

            long delayMs = config.noScrollAutoDelayMs;
            int logLevel = LogConfig.level;
            Logger3.warn("PostRefreshAutoLoad",
                  "schedule post-refresh auto load in " + delayMs + "ms, consecutiveCount=" + count);
            // The block gets noScrollAutoDelayMs and the view model. The returned value is stored
            // so a later schedule or reset can pass it to LIZ(null).
            reference.set(_0nC6.LIZLLL(viewModel.getAssemVMScope(), null, null, new PostRefreshAutoLoadBlock(delayMs, viewModel, null), 3));
         }
      }

   }
}
