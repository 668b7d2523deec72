/*
 * Filters feed load results through the bottom-tab guarantee flags before passing them to the
 * wrapped callback. Errors are dropped. A success is ignored while the fallback is shown,
 * forwarded when the guarantee is shown and the item list is non-empty, and otherwise stored in
 * BottomTabGuaranteeHolder.loadingStyleHolder.
 */
package app.ui;

import com.bytedance.android.livesdk.model.FeedItem;

import java.util.List;

public final class GuaranteedFeedDelegate implements FeedLoadCallback {
   public final FeedLoadCallback next;

   public GuaranteedFeedDelegate(LiveRoomFetchCallback callback) {
      this.next = callback;
   }

   @Override
   public final void onError(EnterScene scene, Throwable error) {
   }

   @Override
   public final void onSuccess(EnterScene scene, GuaranteeStateHolder state, Long cursor, boolean isRefresh) {
      if (BottomTabGuaranteeHolder.isFallbackShown) {
         return;
      }

      if (BottomTabGuaranteeHolder.isGuaranteeShown) {
         List<FeedItem> items = state.items;
         if (items != null && !items.isEmpty()) {
            this.next.onSuccess(scene, state, cursor, isRefresh);
            return;
         }
      }

      // Not forwarded yet: keep the result for later use
      BottomTabGuaranteeHolder.loadingStyleHolder = state;
   }
}
