/*
 * Factory for the recommended dishes slash component named "poi_detail_recommend_dishes". It
 * accepts only a PoiRecommendDishesGroupInfo that has recommended dishes, registers
 * PoiRecommendDishesCell, and picks one of two assem classes by the no-picture flag. A layout
 * provider is returned only while the "poi_recommend_dish" experiment is on.
 */
package app.ui;

import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp;
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiDetailRecommendDishesAssem;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesCell;
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiRecommendDishesNoPicAssem;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PoiRecommendDishesComponent
    implements SlashComponentFactory, ComponentFactory7 {
  @Override
  public final ComponentSpec2<PoiDetailApi.PoiRecommendDishesGroupInfo> getSpec() {
    return new PoiRecommendDishesDescriptor();
  }

  @Override
  public final PoiComponentProvider getCardHolder() {
    // The experiment key equals this component's registry key, "poi_recommend_dish"; with it off,
    // no layout provider is returned.
    return SlashComponentUIPreloadExp.isInstanceEnabled("poi_recommend_dish")
        ? new PoiRecommendDishesLayoutProvider()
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
    return "poi_detail_recommend_dishes";
  }

  @Override
  public final void registerCells(CellRegistry registry) {
    registry.registerCell(PoiRecommendDishesCell.class);
  }

  @Override
  public final BindableSlashItem service() {
    return null;
  }

  @Override
  public final boolean checkData(BaseComponentData data, boolean isFull) {
    // The cast runs only after the instanceof passes, so other data types return false instead of
    // throwing.
    return (data instanceof PoiDetailApi.PoiRecommendDishesGroupInfo)
        && (((PoiDetailApi.PoiRecommendDishesGroupInfo)data).hasRecommendDishes$poi_release());
  }

  @Override
  public final KClassRef2 createComponent(
      BaseComponentData data, SlashPageHost slashPageHost) {
    // No-picture groups get PoiRecommendDishesNoPicAssem; every other case, including data of
    // another type, falls back to PoiDetailRecommendDishesAssem.
    return ReflectionFactoryHolder.createKClass(
        ((data instanceof PoiDetailApi.PoiRecommendDishesGroupInfo))
            && (((PoiDetailApi.PoiRecommendDishesGroupInfo)data).isNoPictureTypeRecommendDishes$poi_release())
            ? PoiRecommendDishesNoPicAssem.class
            : PoiDetailRecommendDishesAssem.class);
  }
}
