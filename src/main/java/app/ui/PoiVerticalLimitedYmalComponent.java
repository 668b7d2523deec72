/*
 * Factory for the vertical limited Ymal slash component. checkData accepts a PoiDetailYmalModule
 * only when its POI list is non-null and non-empty, and createComponent returns a class reference
 * to PoiVerticalLimitedYmalAssem. A layout provider is returned while the
 * "poi_vertical_limited_ymal" experiment is on. Name and service are null.
 */
package app.ui;

import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiVerticalLimitedYmalAssem;
import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiVerticalLimitedYmalCell;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.List;

public final class PoiVerticalLimitedYmalComponent
    implements SlashComponentFactory, ComponentFactory7 {
  @Override
  public final ComponentSpec2<?> getSpec() {
    return new PoiDetailYmalDescriptor();
  }

  @Override
  public final PoiComponentProvider getCardHolder() {
    return SlashComponentUIPreloadExp.isInstanceEnabled("poi_vertical_limited_ymal")
        ? new PoiVerticalLimitedYmalLayoutProvider()
        : null;
  }

  @Override
  public final void onSetup(CellRegistry registry, SlashComponentModel model) {}

  @Override
  public final boolean isEnabled() {
    return false;
  }

  @Override
  public final String getName() {
    return null;
  }

  @Override
  public final void registerCells(CellRegistry registry) {
    // Registers the cell under id 50003, matching the type id PoiDetailYmalDescriptor reports; the
    // other factories here call registerCell with only a class.
    registry.registerCellEntry(new CellEntry(50003, PoiVerticalLimitedYmalCell.class));
  }

  @Override
  public final BindableSlashItem service() {
    return null;
  }

  @Override
  public final boolean checkData(BaseComponentData data, boolean isFull) {
    boolean z = false;

    if (data instanceof PoiDetailYmalModule) {
      List<PoiDiscoveryCard> poiList = ((PoiDetailYmalModule) data).getPoiList();
      // A null list and an empty list both reject the data.
      if ((poiList != null) && (!poiList.isEmpty())) {
        z = true;
      }
    }
    return z;
  }

  @Override
  public final KClassRef2 createComponent(
      BaseComponentData baseComponentData, SlashPageHost slashPageHost) {
    return ReflectionFactoryHolder.createKClass(PoiVerticalLimitedYmalAssem.class);
  }
}
