/*
 * Builds the log parameter map for a POI detail event: time params first, then the WGS84 location
 * fields, then the anchor interaction method, and finally the extras the caller supplies.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi;
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PoiLogParamsBuilder {
  public static Map buildPoiLogParams(PoiListApi.PoiDetailResponse response, PoiDetailParams2 detailParams, Map extraParams) {
    Double lng, lat;
    String geohash;
    PoiLocation location;
    Map logParams = new LinkedHashMap<>();

    ParamsBuilder builder = new ParamsBuilder();
    EventTimeParams.addTimeParams(builder);
    logParams.putAll(builder.params);

    // Each location field becomes an empty string when the response, its location or the value is
    // null, so all three keys are always present.
    String lngStr = (response == null || (location = response.getPoiLocation()) == null || (lng = location.getLng()) == null) ? null : lng.toString();

    logParams.put("poi_longitude_wgs84", lngStr != null ? lngStr : "");
    logParams.put("poi_latitude_wgs84", (response == null || (location = response.getPoiLocation()) == null || (lat = location.getLat()) == null) ? "" : lat.toString());
    logParams.put("poi_geohash_wgs84", (response == null || (location = response.getPoiLocation()) == null || (geohash = location.getGeohash()) == null) ? "" : geohash);

    MapUtils6.putIfNotNull("anchor_interact_method", detailParams != null ? detailParams.getAnchorInteractMethod() : null, logParams);

    if (extraParams != null) {
      // Only extras with non-null values are copied; a key that is already present is overwritten
      // but keeps its earlier position in the LinkedHashMap.
      for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
        Object value = entry.getValue();
        if (value != null) {
          logParams.put(entry.getKey(), value);
        }
      }
    }

    return logParams;
  }
}
