/*
 * Fetches the IPoiMapService implementation from ServiceManager on each call, using the shared
 * class token as key; nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mapapi.IPoiMapService;

public final class PoiMapServiceProvider {
  public static final PoiMapServiceProvider INSTANCE = new PoiMapServiceProvider();

  public static IPoiMapService getPoiMapService() {
    return ServiceManager.get().getService(PoiMapServiceClass.SERVICE_CLASS);
  }
}
