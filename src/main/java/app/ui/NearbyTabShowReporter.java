/*
 * Runnable singleton that sends a nearby tab show event carrying tab position, tab name and city
 * id, bracketed by ActivityStack enter and exit markers.
 */
package app.ui;

import java.util.Map;

public final class NearbyTabShowReporter implements Runnable {
  public static final NearbyTabShowReporter INSTANCE = new NearbyTabShowReporter();

  @Override
  public final void run() {
    ActivityStack.enterMethod("NearbyTabViewFactory@513e.buildView$1$1$1$2$1");
    try {
      reportShow();
    } catch (Throwable it) {
      // Throwables that ExceptionFilter rates as ignorable are swallowed so exitMethod still runs;
      // any other throwable is rethrown and exitMethod is skipped.
      if (!ExceptionFilter.isIgnorable(it)) {
        throw it;
      }
    }
    ActivityStack.exitMethod("NearbyTabViewFactory@513e.buildView$1$1$1$2$1");
  }

  public static void reportShow() {
    ParamsBuilder paramsBuilder = new ParamsBuilder();
    paramsBuilder.putSanitized("nearby_tab_position", LocationRegionUtils.getNearbyTabPosition(null));
    paramsBuilder.putSanitized("nearby_tab_name", NearbyTabState.tabName);
    paramsBuilder.putSanitized("nearby_tab_city_id", LocationRegionUtils.getCityId());
    // The map gathered by the builder's putSanitized calls becomes the event's parameters; null is
    // passed as the third argument.
    Map<String, String> params = paramsBuilder.params;
    EventReporter38.report("ttls_nearby_tab_show_full", params, null);
  }
}
