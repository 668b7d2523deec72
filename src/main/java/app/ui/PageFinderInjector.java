/*
 * Kit node that registers the assem's PageFinder with the page's HybridContext service through
 * registerInstanceOnce when a page becomes visible.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

public final class PageFinderInjector extends KitNodeBase {
   public final MixShopVerticalAssem assem;

   public PageFinderInjector(MixShopVerticalAssem assem) {
      super(0);
      this.assem = assem;
   }

   @Override
   public final void onPageVisible(KitView kitView) {
      HybridContext context = kitView.getHybridContext().getService(HybridContext.class);
      // Without a HybridContext service nothing is registered; the finder is read when the page
      // becomes visible, so it may be null at that point.
      if (context != null) {
         PageFinder finder = this.assem.pageFinder;
         PageFinder pageFinder = finder;
         if (finder == null) {
            pageFinder = null;
         }

         context.registerInstanceOnce(PageFinder.class, pageFinder);
      }
   }
}
