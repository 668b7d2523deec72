/*
 * Deferred task for MixShopVerticalAssem that keeps an interaction type and extra parameters. When
 * run, it requests the search page as a content-list refresh and returns the resulting job.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

import java.util.Map;

public final class ContentRefreshTask2 implements MixSearchTaskProvider {
   public final MixShopVerticalAssem assem;
   public final int interactionType;
   public final Map<String, String> extraParams;

   public ContentRefreshTask2(MixShopVerticalAssem assem, int interactionType, Map<String, String> extraParams) {
      this.assem = assem;
      this.interactionType = interactionType;
      this.extraParams = extraParams;
   }

   @Override
   public final _0nCB run() {
      MixShopVerticalAssem assem = this.assem;
      int interactionType = this.interactionType;
      // Nothing is requested at construction; each call to run issues a new request with the same
      // stored values.
      int refreshType = LoadState43.CONTENT_LIST_REFRESH.getValue();
      _0nCB job = assem.requestSearchPage(refreshType, interactionType, this.extraParams);
      return job;
   }
}
