/*
 * Builds preload layout configs for the recommended dishes section. Data that is not a group with
 * recommended dishes yields null. Otherwise the no-picture flag selects one of two pairs of
 * configs, each pair being a container layout plus an item layout tagged with the constants below.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailApi;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class PoiRecommendDishesLayoutProvider
    implements PoiComponentProvider {
  /**
   * Tag strings passed into UIPreloadConfig. The NORECOMMEND pair goes with no-picture groups, and
   * the other pair goes with picture groups.
   */
  public static final String CELL_ITEM_NORECOMMEND_DISHES =
      "poi_detail_dishes_nopic_item_layout";
  public static final String CELL_ITEM_RECOMMEND_DISHES =
      "poi_detail_dishes_item_layout";
  public static final String CELL_LAYOUT_NORECOMMEND_DISHES =
      "poi_layout_detail_recommend_dishes_nopic";
  public static final String CELL_LAYOUT_RECOMMEND_DISHES =
      "poi_layout_detail_recommend_dishes";

  @Override
  public final List<UIPreloadConfig> buildComponents(BaseComponentData componentData) {
    boolean isValid = componentData instanceof PoiDetailApi.PoiRecommendDishesGroupInfo;

    if (isValid) {
      isValid = ((PoiDetailApi.PoiRecommendDishesGroupInfo)componentData).hasRecommendDishes$poi_release();
    }

    if (!isValid) {
      return null;
    }

    List layouts = new ArrayList();

    // The cast holds here because any other type already returned null above.
    if (((PoiDetailApi.PoiRecommendDishesGroupInfo)componentData).isNoPictureTypeRecommendDishes$poi_release()) {
      // No-picture case: container e8b tagged CELL_LAYOUT_NORECOMMEND_DISHES, then item e4v tagged
      // CELL_ITEM_NORECOMMEND_DISHES.
      layouts.add(
          new UIPreloadConfig(
              1, 0, 16, Integer.valueOf(R.layout.e8b),
              Integer.valueOf(1), CELL_LAYOUT_NORECOMMEND_DISHES)
      );

      layouts.add(
          new UIPreloadConfig(
              3, 0, 16, Integer.valueOf(R.layout.e4v),
              Integer.valueOf(3), CELL_ITEM_NORECOMMEND_DISHES)
      );
    } else {
      // The picture case mirrors the branch above with e8a and e4u and the plain recommend-dishes
      // tags; either branch yields a two-entry list.
      layouts.add(
          new UIPreloadConfig(
              1, 0, 16, Integer.valueOf(R.layout.e8a),
              Integer.valueOf(1), CELL_LAYOUT_RECOMMEND_DISHES)
      );

      layouts.add(
          new UIPreloadConfig(
              3, 0, 16, Integer.valueOf(R.layout.e4u),
              Integer.valueOf(3), CELL_ITEM_RECOMMEND_DISHES)
      );
    }

    return layouts;
  }

  @Override
  public final List<UIPreloadConfig> getFallback(SlashPageHost slashPageHost) {
    return null;
  }

  @Override
  public final void reset() {}
}
