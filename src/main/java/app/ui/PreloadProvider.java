/*
 * Contract for a route-keyed preloader: it reports whether it is on, which URIs it serves, and
 * what network, layout and image work to preload for a route intent.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.RouteIntent;

import java.util.List;

public interface PreloadProvider {
  boolean isEnabled();

  List<String> supportedUri();

  List<Class<? extends Toggleable4>> getNetPreloadConfig(Context context, RouteIntent routeIntent);

  List<UIPreloadConfig> getXmlPreloadConfig(Context context, RouteIntent routeIntent);

  List<LsImagePreloadConfig> getImagePreloadConfig(Context context, RouteIntent routeIntent);

  void doPreload(Context context, RouteIntent routeIntent);
}
