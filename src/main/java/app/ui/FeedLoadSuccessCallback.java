/*
 * Five-argument success callback for one feed request. It copies the server's hasMore flag and the
 * current time onto the adapter and posts the loaded rooms to the RecyclerView's message queue. It
 * then clears the adapter's in-flight request and, on a refresh only, reports the room count to
 * the listener.
 */
package app.ui;

import Y.FeedItemsRunnable;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;

import kotlin.Unit;

public final class FeedLoadSuccessCallback extends Lambda implements FiveArgCallback {
   public final long heroId;
   public final GameLiveBottombarAdapter adapter;
   public final boolean isRefresh;
   public final FeedCountListener countListener;

   public FeedLoadSuccessCallback(long heroId, GameLiveBottombarAdapter adapter, boolean isRefresh, FeedCountListener countListener) {
      super(5);
      this.heroId = heroId;
      this.adapter = adapter;
      this.isRefresh = isRefresh;
      this.countListener = countListener;
   }

   @Override
   public final Object invoke(Object rooms, Object hasMoreValue, Object cursor, Object loadType, Object totalSizeValue) {
      // Only the first, second and fifth arguments are read: the rooms, the hasMore flag and the
      // total size.
      List list = (List) rooms;
      boolean hasMore = (Boolean) hasMoreValue;
      int totalSize = ((Number) totalSizeValue).intValue();
      Logger26.i("GameLiveBottombarVideoAdapter", "Feed[heroId=" + this.heroId + "] data loaded successfully: " + list.size() + " rooms, hasMore: " + hasMore + ", totalSize: " + totalSize);
      GameLiveBottombarAdapter target = this.adapter;
      boolean refresh = this.isRefresh;
      Logger26.i("GameLiveBottombarVideoAdapter", "Setting hasMore: " + hasMore + " (was: " + target.hasMore + ')');
      target.hasMore = hasMore;
      // The adapter's canSwitch interval check measures from this time.
      target.lastLoadTime = System.currentTimeMillis();
      RecyclerView recyclerView = target.recyclerView;
      // While the adapter is detached the recycler view is null, and the rooms are not posted.
      if (recyclerView != null) {
         HandlerHook.viewPost(recyclerView, new FeedItemsRunnable(target, list, refresh, 1));
      }

      // Clearing the request lets onHolderBound and scheduleAutoPlay run again, since both hold
      // back while a request is live.
      this.adapter.currentRequest = null;
      FeedCountListener listener;
      if (this.isRefresh) {
         listener = this.countListener;
         if (listener != null) {
            listener.onItemsLoaded(list.size());
         }
      }

      return Unit.INSTANCE;
   }
}
