/*
 * Describes discovery card list data: PoiDiscoveryApi$PoiDiscoveryCardListResponse as the data
 * class and type id 60000; PoiDiscoveryComponent returns this spec from getSpec.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponse;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDiscoveryCardListDescriptor
    implements ComponentSpec2<PoiDiscoveryApi$PoiDiscoveryCardListResponse> {
  @Override
  public final Class<PoiDiscoveryApi$PoiDiscoveryCardListResponse> getDataClass() {
    return PoiDiscoveryApi$PoiDiscoveryCardListResponse.class;
  }

  @Override
  public final int getTypeId() {
    return 60000;
  }

  /**
   * Keeps the existing data: merge(a, b) returns a, so a newer response never replaces the first
   * one.
   */
  @Override
  public final BaseComponentData merge(BaseComponentData oldData, BaseComponentData newData) {
    return oldData;
  }
}
