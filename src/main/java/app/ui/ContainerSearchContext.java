/*
 * Context provider that exposes a MixShopContainerVerticalAssem's widget layer manager as the page
 * state, along with its list view and search parameter. Each value is read from the assem on every
 * call, so later changes show up.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class ContainerSearchContext implements MixShopContextProvider {
   public final MixShopContainerVerticalAssem assem;

   public ContainerSearchContext(MixShopContainerVerticalAssem assem) {
      this.assem = assem;
   }

   @Override
   public final WidgetLayerManager getPageState() {
      return this.assem.widgetLayerManager;
   }

   @Override
   public final ItemListView getListView() {
      return this.assem.listView;
   }

   @Override
   public final SearchResultParam getSearchParam() {
      return this.assem.getSearchParam();
   }
}
