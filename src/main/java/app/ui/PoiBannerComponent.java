/*
 * Plugs the POI banner into the slash component system: getSpec ties PoiBannerModel to type id
 * 60000 through PoiBannerDescriptor, registerCells adds PoiBannerCell, checkData decides whether
 * the banner appears, and createComponent returns a class reference to PoiDetailBannerComponent.
 * Name, card holder and service are all null, and isEnabled reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi;
import com.ss.android.ugc.aweme.poi.detail.banner.PoiBannerCell;
import com.ss.android.ugc.aweme.poi.detail.banner.PoiBannerModel;
import com.ss.android.ugc.aweme.poi.detail.banner.PoiDetailBannerComponent;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

import java.util.ArrayList;
import java.util.List;

public final class PoiBannerComponent
    implements SlashComponentFactory, ComponentFactory7 {
  @Override
  public final ComponentSpec2<PoiBannerModel> getSpec() {
    return new PoiBannerDescriptor();
  }

  @Override
  public final PoiComponentProvider getCardHolder() {
    return null;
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
    registry.registerCell(PoiBannerCell.class);
  }

  @Override
  public final BindableSlashItem service() {
    return null;
  }

  @Override
  public final boolean checkData(BaseComponentData data, boolean isFull) {
    // Stays null for any data that is not a PoiBannerModel, and that null is still passed to the
    // filter below.
    List<PoiActivityApi.PoiBannerInfo> bannerList = null;
    if (data instanceof PoiBannerModel) {
      bannerList = ((PoiBannerModel)data).getBannerListInfo();
    }
    // The banner counts as present only if at least one entry survives filtering under the
    // "poi_detail" key; an empty result rejects the data.
    return !((ArrayList) PoiActivityBannerCache.filterBanners("poi_detail", bannerList)).isEmpty();
  }

  @Override
  public final KClassRef2 createComponent(
      BaseComponentData data, SlashPageHost slashPageHost) {
    return ReflectionFactoryHolder.createKClass(
        PoiDetailBannerComponent.class);
  }
}
