/*
 * Holds the IPoiMapService class token used as a service lookup key.
 */
package app.ui;

import com.ss.android.ugc.aweme.mapapi.IPoiMapService;

public final class PoiMapServiceClass {
  public static final Class<IPoiMapService> SERVICE_CLASS = IPoiMapService.class;
}
