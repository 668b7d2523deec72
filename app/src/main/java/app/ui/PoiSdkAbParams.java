/*
 * Reads the POI SDK string setting on every call, with no caching.
 */
package app.ui;

public final class PoiSdkAbParams {
   public static String getPoiSdkAbParam() {
      return SettingsManager2.getPrimaryProvider().getStringValue(31744, "poi_sdk_ab_param", "", true);
   }
}
