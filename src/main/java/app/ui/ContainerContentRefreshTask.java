/*
 * Deferred task for MixShopContainerVerticalAssem that keeps an interaction type and extra
 * parameters from construction. Only when run does it ask the assem to load data as a content-list
 * refresh, and it returns the resulting job.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;

import java.util.Map;

public final class ContainerContentRefreshTask implements MixSearchTaskProvider {
   public final MixShopContainerVerticalAssem assem;
   public final int interactionType;
   public final Map<String, String> extraParams;

   public ContainerContentRefreshTask(MixShopContainerVerticalAssem assem, int interactionType, Map<String, String> extraParams) {
      this.assem = assem;
      this.interactionType = interactionType;
      this.extraParams = extraParams;
   }

   @Override
   public final _0nCB run() {
      MixShopContainerVerticalAssem assem = this.assem;
      int interactionType = this.interactionType;
      // The refresh kind is fixed to CONTENT_LIST_REFRESH; only the interaction type and the
      // params vary from task to task.
      int refreshType = LoadState43.CONTENT_LIST_REFRESH.getValue();
      _0nCB job = assem.loadData(refreshType, interactionType, this.extraParams);
      return job;
   }
}
