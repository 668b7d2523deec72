/*
 * Returns the shared LocationPermissionChecker from a lazy holder, which creates it on first
 * access.
 */
package app.ui;

public final class PoiConfigProvider {
   public static LocationPermissionChecker getPoiConfig() {
      return LocationPermissionChecker.lazyInstance.getValue();
   }
}
