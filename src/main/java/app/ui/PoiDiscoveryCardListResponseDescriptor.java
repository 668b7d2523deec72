/*
 * Describes the same data as PoiDiscoveryCardListDescriptor, with the same data class, type id
 * 60000 and merge behavior.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponse;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDiscoveryCardListResponseDescriptor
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
   * merge(a, b) returns a; a second response of this type never replaces the data already held.
   */
  @Override
  public final BaseComponentData merge(BaseComponentData oldData, BaseComponentData newData) {
    return oldData;
  }
}
