/*
 * Deferred task that, when run, asks MixShopContainerVerticalAssem for a full-page load tagged as
 * a corrected-word click and returns the resulting job.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;

import java.util.Map;

import kotlin.Pair;

public final class ContainerFullRefreshTask implements MixSearchTaskProvider {
   public final MixShopContainerVerticalAssem assem;

   public ContainerFullRefreshTask(MixShopContainerVerticalAssem assem) {
      this.assem = assem;
   }

   @Override
   public final _0nCB run() {
      MixShopContainerVerticalAssem assem = this.assem;
      int refreshType = LoadState43.FULL_PAGE_REFRESH.getValue();
      int interactionType = UserInteractionType.USER_INTERACTION_TYPE_CLICK_CORRECT_WORD.getValue();
      // Every run sends the same parameters, built by _0NwL.LJIIJ from the single pair
      // query_correct_type = "0".
      Map<String, String> params = _0NwL.LJIIJ(new Pair<>("query_correct_type", "0"));
      _0nCB job = assem.loadData(refreshType, interactionType, params);
      return job;
   }
}
