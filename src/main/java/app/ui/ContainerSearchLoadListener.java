/*
 * Page lifecycle listener for MixShopContainerVerticalAssem that runs the biz view model's pending
 * task whenever the page attaches or fails; start events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;

public final class ContainerSearchLoadListener implements MixPageLifecycleListener {
   public final MixShopContainerVerticalAssem assem;

   public ContainerSearchLoadListener(MixShopContainerVerticalAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onPageAttached(SearchTraceStats stats, SearchResultState3 state) {
      this.assem.getBizVM().runPendingTask();
      // Only a successful attach opens the search debug view, and it does so after the pending
      // task has run.
      this.assem.openSearchDebug(state);
   }

   @Override
   public final void onPageFailed(SearchTraceStats stats, ErrorInfo5 error) {
      this.assem.getBizVM().runPendingTask();
   }

   @Override
   public final void onStart() {
   }
}
