/*
 * Describes the V2 discovery response, PoiDiscoveryApi$PoiDiscoveryCardListResponseV2, under type
 * id 60000. Most descriptors here share that id, so the id alone doesn't tell them apart.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponseV2;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDiscoveryCardListV2Descriptor
    implements ComponentSpec2<PoiDiscoveryApi$PoiDiscoveryCardListResponseV2> {
  @Override
  public final Class<PoiDiscoveryApi$PoiDiscoveryCardListResponseV2> getDataClass() {
    return PoiDiscoveryApi$PoiDiscoveryCardListResponseV2.class;
  }

  @Override
  public final int getTypeId() {
    return 60000;
  }

  /**
   * merge returns oldData and ignores newData entirely.
   */
  @Override
  public final BaseComponentData merge(BaseComponentData oldData, BaseComponentData newData) {
    return oldData;
  }
}
