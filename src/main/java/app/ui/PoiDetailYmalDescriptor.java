/*
 * Describes PoiDetailYmalModule data with type id 50003, the same id
 * PoiVerticalLimitedYmalComponent gives its cell entry, and a merge that returns the old data
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDetailYmalDescriptor
    implements ComponentSpec2<PoiDetailYmalModule> {
  @Override
  public final Class<PoiDetailYmalModule> getDataClass() {
    return PoiDetailYmalModule.class;
  }

  @Override
  public final int getTypeId() {
    return 50003;
  }

  @Override
  public final BaseComponentData merge(BaseComponentData oldData, BaseComponentData newData) {
    return oldData;
  }
}
