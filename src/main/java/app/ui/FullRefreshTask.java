/*
 * Deferred task that, when run, asks MixShopVerticalAssem for a full-page search request tagged as
 * a corrected-word click and returns the resulting job.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

import java.util.Map;

import kotlin.Pair;

public final class FullRefreshTask implements MixSearchTaskProvider {
   public final MixShopVerticalAssem assem;

   public FullRefreshTask(MixShopVerticalAssem assem) {
      this.assem = assem;
   }

   @Override
   public final _0nCB run() {
      MixShopVerticalAssem assem = this.assem;
      int refreshType = LoadState43.FULL_PAGE_REFRESH.getValue();
      int interactionType = UserInteractionType.USER_INTERACTION_TYPE_CLICK_CORRECT_WORD.getValue();
      // Each run sends the fixed pair query_correct_type = "0", which _0NwL.LJIIJ turns into a
      // map.
      Map<String, String> params = _0NwL.LJIIJ(new Pair<>("query_correct_type", "0"));
      _0nCB job = assem.requestSearchPage(refreshType, interactionType, params);
      return job;
   }
}
