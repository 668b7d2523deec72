/*
 * Component factory for merged-list responses that contain a merged list. It builds a
 * PoiMergedListSpec, supplies a ShareDataProvider service and registers the PoiPostCardCell type.
 * It returns no key or presenter and binds nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi.detail.postcard.PoiPostCardCell;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiPostCardComponent implements ComponentFactory {
   @Override
   public final boolean isCollapsible() {
      return false;
   }

   @Override
   public final boolean matches(BaseComponentData data, boolean refresh) {
      boolean matched = false;
      if (data instanceof PoiListApi.PoiMergedListResponse) {
         PoiListApi.PoiMergedListResponse response = (PoiListApi.PoiMergedListResponse)data;
         if (response != null && response.hasMergedList$poi_release()) {
            matched = true;
         } else {
            matched = false;
         }
      }

      return matched;
   }

   @Override
   public final String getKey() {
      return null;
   }

   @Override
   public final ComponentSpec<?> createSpec() {
      return new PoiMergedListSpec();
   }

   @Override
   public final PoiComponentProvider createPresenter() {
      return null;
   }

   /**
    * A new provider is created on each call.
    */
   @Override
   public final BindableSlashItem service() {
      return new ShareDataProvider();
   }

   @Override
   public final void registerCells(CellRegistry registry) {
      registry.registerCellType(PoiPostCardCell.class);
   }

   @Override
   public final void bind(CellRegistry registry, SlashComponentModel model) {
   }
}
