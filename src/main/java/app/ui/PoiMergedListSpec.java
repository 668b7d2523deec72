/*
 * Component spec for PoiMergedListResponse data, with a cache duration of 60000 and a merge that
 * keeps the existing data.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiMergedListSpec implements ComponentSpec<PoiListApi.PoiMergedListResponse> {
   @Override
   public final int getCacheDuration() {
      return 60000;
   }

   @Override
   public final Class<PoiListApi.PoiMergedListResponse> getDataClass() {
      return PoiListApi.PoiMergedListResponse.class;
   }

   @Override
   public final BaseComponentData merge(BaseComponentData current, BaseComponentData incoming) {
      return current;
   }
}
