/*
 * Describes recommended dishes data: PoiDetailApi.PoiRecommendDishesGroupInfo as the data class,
 * type id 60000, and a merge that keeps the old data, so merge(a, b) returns a.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiRecommendDishesDescriptor
    implements ComponentSpec2<PoiDetailApi.PoiRecommendDishesGroupInfo> {
  @Override
  public final Class<PoiDetailApi.PoiRecommendDishesGroupInfo> getDataClass() {
    return PoiDetailApi.PoiRecommendDishesGroupInfo.class;
  }

  @Override
  public final int getTypeId() {
    return 60000;
  }

  @Override
  public final BaseComponentData merge(
      BaseComponentData oldData, BaseComponentData newData) {
    return oldData;
  }
}
