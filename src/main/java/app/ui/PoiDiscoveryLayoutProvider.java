/*
 * Builds the preload layout list for the discovery component. It reruns the gate used by
 * PoiDiscoveryComponent.checkData and, if every check passes, returns a one-entry list for the v3
 * discovery layout; otherwise it returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mapapi.IPoiMapService;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponse;
import com.ss.android.ugc.aweme.poi.experiment.PoiServerConfigSettings;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class PoiDiscoveryLayoutProvider
    implements PoiComponentProvider {
  public static final String CELL_LAYOUT_DISCOVERY_V3 = "poi_layout_detail_discovery_v3";

  @Override
  public final List<UIPreloadConfig> buildComponents(BaseComponentData componentData) {
    // Each step runs only if the previous one held, in the same order as checkData: setting, type,
    // content, login, map service.
    boolean isValid = PoiServerConfigSettings.isDiscoveryEnabled();

    if (isValid) {
      isValid = componentData instanceof PoiDiscoveryApi$PoiDiscoveryCardListResponse;

      if (isValid) {
        isValid = ((PoiDiscoveryApi$PoiDiscoveryCardListResponse)componentData).hasDiscoveryContent$poi_release();

        if (isValid) {
          // Must run before ServiceLocator31.instance is read for the account service.
          ServiceLocator31.ensureInitialized();
          isValid = ServiceLocator31.instance.getAccountService().isLogin();

          if (isValid) {
            isValid = ServiceManager.get().getService(IPoiMapService.class).isMapEnabled();
          }
        }
      }
    }

    // Rejected data yields null, not an empty list, so callers must handle null.
    if (!isValid) {
      return null;
    }

    List layouts = new ArrayList();

    layouts.add(
        new UIPreloadConfig(
            1, 0, 16, Integer.valueOf(R.layout.e7q),
            Integer.valueOf(1), CELL_LAYOUT_DISCOVERY_V3)
    );

    return layouts;
  }

  /**
   * No fallback layouts are offered, and reset has nothing to clear because the class holds no
   * state.
   */
  @Override
  public final List<UIPreloadConfig> getFallback(SlashPageHost slashPageHost) {
    return null;
  }

  @Override
  public final void reset() {}
}
