/*
 * Describes banner data: PoiBannerModel as the data class, type id 60000, and a merge that keeps
 * the old data and drops the new.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.banner.PoiBannerModel;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiBannerDescriptor
    implements ComponentSpec2<PoiBannerModel> {
  @Override
  public final Class<PoiBannerModel> getDataClass() {
    return PoiBannerModel.class;
  }

  @Override
  public final int getTypeId() {
    return 60000;
  }

  @Override
  public final BaseComponentData merge(BaseComponentData oldData, BaseComponentData newData) {
    return oldData;
  }
}
