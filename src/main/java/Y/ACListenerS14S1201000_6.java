/*
 * Handles a refresh click in a top-live page. It builds a refresh key from the item's enter method
 * and triggers the refresh for that item. It then logs a page switch from the loader's recorded
 * old page to the holder's page, with "discovery" plus the position and source string captured at
 * construction. Types 0 and 1 differ only in which view holder class l2 is cast to.
 */
package Y;

import X.LiveEnterHelper;
import X.RoomKeyBuilder;
import X.StringBuilderUtils;
import X.TopLiveFeedLoader;
import X.TopLiveViewHolder;
import X.TopLiveViewHolder2;
import X.ToplivePageTracker;

import android.view.View;

import com.bytedance.android.livesdk.live.model.LiveFeedDraw;

import webcast.api.feed.ToplivePageItem;

public class ACListenerS14S1201000_6 implements View.OnClickListener {
   // selects which click handler runs
   public final int $t;
   public Object l1;
   public Object l2;
   public int i3;
   public String s0;

   public ACListenerS14S1201000_6(Object item, Object holder, int position, String source, int type) {
      this.$t = type;
      this.l1 = item;
      this.l2 = holder;
      this.i3 = position;
      this.s0 = source;
   }

   public static final void onClick$0(ACListenerS14S1201000_6 listener, View view) {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      RoomKeyBuilder companion = LiveFeedDraw.Companion;
      String enterMethod = ((ToplivePageItem)listener.l1).enterMethod;
      companion.getClass();
      // The key is the resolved param for "live_merge" and the enter method with "_refresh"
      // appended, so a resolved param of "abc" gives "abc_refresh".
      builder.append(RoomKeyBuilder.resolve("live_merge", enterMethod).param);
      builder.append("_refresh");
      String refreshKey = StringBuilderUtils.build(builder);
      LiveEnterHelper.onRefreshClick(refreshKey, (ToplivePageItem)listener.l1, ((ToplivePageItem)listener.l1).enterMethod);
      ToplivePageTracker.INSTANCE.getClass();
      TopLiveFeedLoader.INSTANCE.getClass();
      // The old page is read from the loader's static field at click time, not at construction, so
      // it reflects whatever page the loader holds when the user taps.
      ToplivePageItem oldPage = TopLiveFeedLoader.oldPage;
      ToplivePageItem newPage = ((TopLiveViewHolder)listener.l2).pageItem;
      ToplivePageTracker.trackPageSwitch(oldPage, newPage, "discovery", listener.i3, listener.s0);
   }

   public static final void onClick$1(ACListenerS14S1201000_6 listener, View view) {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      RoomKeyBuilder companion = LiveFeedDraw.Companion;
      String enterMethod = ((ToplivePageItem)listener.l1).enterMethod;
      companion.getClass();
      builder.append(RoomKeyBuilder.resolve("live_merge", enterMethod).param);
      builder.append("_refresh");
      String refreshKey = StringBuilderUtils.build(builder);
      LiveEnterHelper.onRefreshClick(refreshKey, (ToplivePageItem)listener.l1, ((ToplivePageItem)listener.l1).enterMethod);
      ToplivePageTracker.INSTANCE.getClass();
      TopLiveFeedLoader.INSTANCE.getClass();
      ToplivePageItem oldPage = TopLiveFeedLoader.oldPage;
      ToplivePageItem newPage = ((TopLiveViewHolder2)listener.l2).pageItem;
      ToplivePageTracker.trackPageSwitch(oldPage, newPage, "discovery", listener.i3, listener.s0);
   }

   @Override
   public final void onClick(View view) {
      switch (this.$t) {
         case 0:
            onClick$0(this, view);
            break;
         case 1:
            onClick$1(this, view);
      }

   }
}
