/*
 * Factory for the POI discovery slash component named "poi_detail_discovery". checkData shows it
 * only when the server discovery setting is on, the data is a card list response with content, the
 * account is logged in and the map service reports maps enabled. createComponent returns a class
 * reference to PoiDetailDiscoveryAssemV3. getCardHolder supplies a layout provider that repeats
 * these checks, but only while the "region_discovery" experiment is on.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp;
import com.ss.android.ugc.aweme.mapapi.IPoiMapService;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi$PoiDiscoveryCardListResponse;
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryCell;
import com.ss.android.ugc.aweme.poi.detail.discovery.mapmode.PoiDetailDiscoveryAssemV3;
import com.ss.android.ugc.aweme.poi.experiment.PoiServerConfigSettings;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiDiscoveryComponent implements SlashComponentFactory, ComponentFactory7 {
  @Override
  public final ComponentSpec2<PoiDiscoveryApi$PoiDiscoveryCardListResponse> getSpec() {
    return new PoiDiscoveryCardListDescriptor();
  }

  @Override
  public final String getName() {
    return "poi_detail_discovery";
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final void registerCells(CellRegistry registry) {
    registry.registerCell(PoiDiscoveryCell.class);
  }

  @Override
  public final PoiComponentProvider getCardHolder() {
    // The experiment key matches the "region_discovery" registry key; when it is off, no layout
    // provider is returned.
    if (SlashComponentUIPreloadExp.isInstanceEnabled("region_discovery")) {
      return new PoiDiscoveryLayoutProvider();
    }
    return null;
  }

  @Override
  public final BindableSlashItem service() {
    return null;
  }

  @Override
  public final void onSetup(CellRegistry registry, SlashComponentModel model) {}

  @Override
  public final boolean checkData(BaseComponentData data, boolean isFull) {
    boolean matches = false;
    // Cheap checks come first. The cast in the third condition relies on the instanceof before it,
    // and && stops at the first false.
    if ((PoiServerConfigSettings.isDiscoveryEnabled())
        && ((data instanceof PoiDiscoveryApi$PoiDiscoveryCardListResponse))
        && (((PoiDiscoveryApi$PoiDiscoveryCardListResponse) data).hasDiscoveryContent$poi_release())) {
      // Called before ServiceLocator31.instance is read, and only once the data checks have
      // passed.
      ServiceLocator31.ensureInitialized();
      if ((ServiceLocator31.instance.getAccountService().isLogin())
          && (ServiceManager.get().getService(IPoiMapService.class).isMapEnabled())) {
        matches = true;
      }
    }
    return matches;
  }

  @Override
  public final KClassRef2 createComponent(
      BaseComponentData data, SlashPageHost slashPageHost) {
    return ReflectionFactoryHolder.createKClass(PoiDetailDiscoveryAssemV3.class);
  }
}
