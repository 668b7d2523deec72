/*
 * Returns the boolean setting search_dynamic_view_pool_optimization from the primary settings
 * provider, unchanged.
 */
package app.ui;

public final class SearchDynamicViewPoolOptimization {
   public static final boolean isEnabled() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "search_dynamic_view_pool_optimization", true, false);
   }
}
