/*
 * Page lifecycle listener for MixShopVerticalAssem that runs the biz view model's pending task
 * whenever the page attaches or fails; start events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

public final class ContainerLoadListener implements MixPageLifecycleListener {
   public final MixShopVerticalAssem assem;

   public ContainerLoadListener(MixShopVerticalAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onPageAttached(SearchTraceStats stats, SearchResultState3 state) {
      // On attach the pending task runs first, and only then is the debug info for the new state
      // shown; a failure shows nothing.
      this.assem.getMixShopBizVM().runPendingTask();
      this.assem.showDebugInfo(state);
   }

   @Override
   public final void onPageFailed(SearchTraceStats stats, ErrorInfo5 error) {
      this.assem.getMixShopBizVM().runPendingTask();
   }

   @Override
   public final void onStart() {
   }
}
