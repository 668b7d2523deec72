/*
 * Describes transparent header data: TransparentModule as the data class, type id 60000, and a
 * merge that keeps the old data and discards the new.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.common.component.transparent.TransparentModule;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiTransparentHeaderDescriptor
    implements ComponentSpec2<TransparentModule> {
  @Override
  public final Class<TransparentModule> getDataClass() {
    return TransparentModule.class;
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
