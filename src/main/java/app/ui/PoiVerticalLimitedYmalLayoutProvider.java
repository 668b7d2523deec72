/*
 * Builds preload layout configs for the vertical limited Ymal section. A PoiDetailYmalModule with
 * a non-empty POI list yields a container entry and an item entry; anything else yields null.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ymal.vertical.PoiDetailYmalModule;
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiDiscoveryCard;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class PoiVerticalLimitedYmalLayoutProvider
    implements PoiComponentProvider {
  /**
   * Holds the same tag text as CELL_ITEM_NORECOMMEND_DISHES in PoiRecommendDishesLayoutProvider.
   */
  private static final String CELL_ITEM_YMAL_VERTICAL_LIMITED =
      "poi_detail_dishes_nopic_item_layout";

  private static final String CELL_LAYOUT_YMAL_VERTICAL_LIMITED =
      "poi_layout_detail_vertical_limited_ymal";

  @Override
  public final List<UIPreloadConfig> buildComponents(BaseComponentData componentData) {
    boolean isValid = componentData instanceof PoiDetailYmalModule;

    if (isValid) {
      List<PoiDiscoveryCard> poiList = ((PoiDetailYmalModule) componentData).getPoiList();

      // Mirrors PoiVerticalLimitedYmalComponent.checkData, so the component and its layouts accept
      // the same data.
      isValid = (poiList != null) && (!poiList.isEmpty());
    }

    if (!isValid) {
      return null;
    }

    List layouts = new ArrayList();

    layouts.add(
        new UIPreloadConfig(
            1, 0, 16, Integer.valueOf(R.layout.e8h),
            Integer.valueOf(1), CELL_LAYOUT_YMAL_VERTICAL_LIMITED)
    );

    layouts.add(
        new UIPreloadConfig(
            3, 0, 16, Integer.valueOf(R.layout.e5z),
            Integer.valueOf(3), CELL_ITEM_YMAL_VERTICAL_LIMITED)
    );

    return layouts;
  }

  /**
   * No fallback layouts are offered, and reset does nothing because no state is kept.
   */
  @Override
  public final List<UIPreloadConfig> getFallback(SlashPageHost slashPageHost) {
    return null;
  }

  @Override
  public final void reset() {}
}
