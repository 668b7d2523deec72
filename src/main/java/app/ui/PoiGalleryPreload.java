/*
 * Preload provider for the gallery routes that preloads only one image: the one the gallery opens
 * on, taken from the route intent's extras. It provides no network or layout preloading, and
 * doPreload does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.router.RouteIntent;

import java.util.List;

public final class PoiGalleryPreload implements PreloadProvider{
  @Override
  public boolean isEnabled() {
    // Enabled only when the setting's value, read as a number, equals 1.
    return ((Number) IvySetting.setting.getValue()).intValue() == 1;
  }

  @Override
  public List<String> supportedUri() {
    return ListUtils9.listOf(new String[]{"//poi/gallery", "//poi/gallery/v2", "//poi/gallery_for_reviews"});
  }

  @Override
  public List<Class<? extends Toggleable4>> getNetPreloadConfig(Context context,
      RouteIntent routeIntent) {
    return null;
  }

  @Override
  public List<UIPreloadConfig> getXmlPreloadConfig(Context context, RouteIntent routeIntent) {
    return null;
  }

  @Override
  public List<LsImagePreloadConfig> getImagePreloadConfig(Context context, RouteIntent routeIntent) {

    List<String> images = null;
    Intent intent = routeIntent != null ? routeIntent.getExtra() : null;
    Bundle extras = null;
    // Failures while reading the extras are swallowed, which leaves the image list empty.
    try {
      extras = intent != null ? intent.getExtras() : null;
    } catch (Exception ignored) {
    }

    if (extras != null) {
      images = extras.getStringArrayList("poi_gallery_images");
    }

    if (images == null) {
      images = EmptyList2.INSTANCE;
    }

    Integer index = null;

    Intent intent1 = routeIntent != null ? routeIntent.getExtra() : null;
    Bundle extras1 = null;
    try {
      extras1 = intent1 != null ? intent1.getExtras() : null;
    } catch (Exception ignored2) {
    }
    if (extras1 != null) {
      // Bundle.getInt returns 0 for a missing key, so when no index is given the first image is
      // chosen.
      index = extras1.getInt("poi_gallery_index");
    }

    String uri = (String) ListUtils17.getOrNull(NullableNumbers.toInt(index), images);
    // Example: with images [a, b, c] and index 1, b is preloaded as a single URL; a null or empty
    // pick gives no config.
    return uri == null || uri.length() == 0 ? null : ListUtils9.arrayListOf(new LsImagePreloadConfig[]{new LsImagePreloadConfig(
        ListUtils9.arrayListOf(new String[]{uri}), "poi_gallery", "poi_gallery_image")});
  }

  @Override
  public void doPreload(Context context, RouteIntent routeIntent) {}
}
