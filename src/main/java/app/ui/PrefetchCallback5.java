/*
 * Adapts a four-argument function to one of two recycler actions chosen by the variant. Variant 0
 * unpacks a view, a position, an Aweme and a flag, forwards them with the store's page info to the
 * store's item handler, and returns Unit. Variant 1 reports whether the recycled view pool already
 * holds enough views. Other variants return null.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

import X._0Wps;
import X._0mlQ;

public class PrefetchCallback5 extends _0mlQ implements _0Wps {
   public final int variant;

   /**
    * Holds an AwemeStore or a SearchMixFeedAdapter depending on which constructor ran, and each
    * variant casts it to the type it needs, so the constructor and the variant must match.
    */
   public Object source;

   public PrefetchCallback5(SearchMixFeedAdapter adapter, int variant) {
      super(4);
      this.variant = variant;
      this.source = adapter;
   }

   public PrefetchCallback5(AwemeStore store, int variant) {
      super(4);
      this.variant = variant;
      this.source = store;
   }

   public static final Object notifyItem(PrefetchCallback5 callback, Object viewArg, Object positionArg, Object awemeArg, Object flagArg) {
      View view = (View)viewArg;
      int position = ((Number)positionArg).intValue();
      Aweme aweme = (Aweme)awemeArg;
      boolean flag = ((Boolean)flagArg).booleanValue();
      AwemeStore store = (AwemeStore)callback.source;
      store.itemHandler.handleItem(position, view, aweme, store.pageInfo, flag);
      return Unit.INSTANCE;
   }

   public static final Object isPoolSaturated(PrefetchCallback5 callback, Object viewTypeArg, Object extraCountArg, Object unusedArg, Object forceArg) {
      int viewType = ((Number)viewTypeArg).intValue();
      int extraCount = ((Number)extraCountArg).intValue();
      // A true force flag returns TRUE before the pool is touched; the third argument is never
      // read.
      if ((Boolean)forceArg) {
         return Boolean.TRUE;
      }
      RecyclerView.RecycledViewPool pool = ((SearchMixFeedAdapter)callback.source).recyclerView.getRecycledViewPool();
      int count = pool.getRecycledViewCount(viewType) + extraCount;
      // Only a ScrapAwareViewPool can report a limit; any other pool answers FALSE. The scrap info
      // is read under the pool's lock, comes from getScrapInfo(1) rather than from viewType, and
      // with maxScrap 5 a count of 4 or more counts as saturated.
      if (pool instanceof ScrapAwareViewPool) {
         ScrapAwareViewPool scrapPool = (ScrapAwareViewPool)pool;
         PoolScrapInfo info;
         synchronized (scrapPool) {
            info = scrapPool.getScrapInfo(1);
         }
         return count >= info.maxScrap - 1;
      }
      return Boolean.FALSE;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
      switch (this.variant) {
         case 0:
            return notifyItem(this, p1, p2, p3, p4);
         case 1:
            return isPoolSaturated(this, p1, p2, p3, p4);
         default:
            return null;
      }
   }
}
