/*
 * Keeps the post list's column count in step with the assem after a configuration change, handling
 * both grid and staggered-grid layout managers.
 */
package app.ui;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ss.android.ugc.aweme.poi.detail.videolist.container.PoiDetailPostListAssem;

public final class PoiPostListConfigListener implements ConfigurationChangeListener {
   public final PoiDetailPostListAssem assem;

   public PoiPostListConfigListener(PoiDetailPostListAssem assem) {
      this.assem = assem;
   }

   // Re-applies the span count to the list's layout manager, falling back to one column.
   @Override
   public final void onConfigurationChanged(Activity activity, Configuration configuration) {
      RecyclerView recyclerView = this.assem.recyclerView;
      RecyclerView.LayoutManager layoutManager = null;
      // A null RecyclerView makes isGrid false; the else branch then finds no layout manager and
      // does nothing.
      boolean isGrid = (recyclerView != null ? recyclerView.getLayoutManager() : null) instanceof GridLayoutManager;
      int defaultSpanCount = 1;
      if (isGrid) {
         recyclerView = this.assem.recyclerView;
         if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
         }

         if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            // A non-positive span count becomes 1: getSpanCount() of 0 gives 1, and 3 stays 3.
            // getSpanCount is called a second time to pick the value.
            gridLayoutManager.LJIJ(this.assem.getSpanCount() > 0 ? this.assem.getSpanCount() : defaultSpanCount);
         }
      } else {
         recyclerView = this.assem.recyclerView;
         if (recyclerView != null) {
            layoutManager = recyclerView.getLayoutManager();
         }

         // This branch sees every non-grid manager; only a StaggeredGridLayoutManager is updated,
         // and any other type is left as is.
         if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            staggeredLayoutManager.LJJJ(this.assem.getSpanCount() > 0 ? this.assem.getSpanCount() : defaultSpanCount);
         }
      }

   }
}
