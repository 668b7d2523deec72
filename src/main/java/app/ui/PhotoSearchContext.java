/*
 * Context provider for MixPhotoSearchAssem that exposes its widget layer manager as the page
 * state, the list view of its search controller and its search parameter, each read on every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.mix.MixPhotoSearchAssem;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class PhotoSearchContext implements MixShopContextProvider {
   public final MixPhotoSearchAssem assem;

   public PhotoSearchContext(MixPhotoSearchAssem assem) {
      this.assem = assem;
   }

   @Override
   public final WidgetLayerManager getPageState() {
      return this.assem.widgetLayerManager;
   }

   @Override
   public final ItemListView getListView() {
      MixSearchController controller = this.assem.searchController;
      ItemListView listView;
      // While there is no search controller, the list view is reported as null rather than
      // failing.
      if (controller != null) {
         listView = controller.listView;
      } else {
         listView = null;
      }

      return listView;
   }

   @Override
   public final SearchResultParam getSearchParam() {
      return this.assem.searchResultParam;
   }
}
