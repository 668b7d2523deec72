/*
 * Preload provider for the review list route, switched on by IntOneSwitchA. It names two network
 * preload classes, for user stats and for eligibility, plus two layouts to inflate ahead of time,
 * and asks for no image preload.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.aweme.poi.reviews.preload.PoiReviewEligiblePreload;
import com.ss.android.ugc.aweme.poi.reviews.preload.PoiReviewUserStatsPreload;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiReviewPreload implements PreloadProvider {
  @Override
  public boolean isEnabled() {
    return IntOneSwitchA.isEnabled();
  }

  @Override
  public List<String> supportedUri() {
    return Collections.singletonList("//poi/review_list");
  }

  @Override
  public List<LsImagePreloadConfig> getImagePreloadConfig(Context context,
      RouteIntent routeIntent) {
    return null;
  }

  @Override
  public List<Class<? extends Toggleable4>> getNetPreloadConfig(Context context,
      RouteIntent routeIntent) {
    return ListUtils9.listOf(new Class[]{PoiReviewUserStatsPreload.class, PoiReviewEligiblePreload.class});
  }

  @Override
  public List<UIPreloadConfig> getXmlPreloadConfig(Context context, RouteIntent routeIntent) {
    // A new list is built on every call, pairing each layout with its name: one for the
    // all-reviews fragment and one for the review cell.
    List<UIPreloadConfig> list = new ArrayList<>();
    list.add(new UIPreloadConfig(1, 1, R.layout.e6f, 1, "poi_fragment_all_reviews"));
    list.add(new UIPreloadConfig(5, 1, R.layout.e6v, 5, "poi_item_reviews_cell"));
    return list;
  }

  /**
   * doPreload is empty, so all of the preload work is described by the config methods.
   */
  @Override
  public void doPreload(Context context, RouteIntent routeIntent) {}
}
