/*
 * Builds the favorites tab item for places with an empty PoiCollectListFragmentData. It updates
 * the tab's count from collect events delivered on the main thread.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.favorites.base.FavoriteTabItemV2;
import com.ss.android.ugc.aweme.poi.service.PoiServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import org.greenrobot.eventbus.ThreadMode;

public final class PlacesFavoriteTab extends FavoriteTabBase {
   public final FavoriteTabItemV2 tabItem;

   public PlacesFavoriteTab(Context context) {
      this.tabItem = new FavoriteTabItemV2(new PoiServiceImpl.PoiCollectListFragmentData(), context.getString(R.string.q5j), "places", "pois");
   }

   public FavoriteTabItemV2 getTab() {
      return this.tabItem;
   }

   @EventSubscriber(
      threadMode = ThreadMode.MAIN
   )
   public final void onCollectedStatusChange(CollectEvent event) {
      // A collect adds 1 to the count, and an uncollect goes through subtractCount. No other event
      // field is checked.
      if(event.collected) {
         FavoriteTabBase.addCount(this.count, 1);
      } else {
         FavoriteTabBase.subtractCount(this.count);
      }

   }
}
