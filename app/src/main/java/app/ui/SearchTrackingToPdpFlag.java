/*
 * Reads the flag on every call; any Throwable from the settings lookup is reported and the result
 * stays false.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SearchTrackingToPdpFlag {
   public static final boolean isSearchTrackingToPdpEnabled() {
      boolean enabled = false;

      try {
         enabled = SettingsManager.getInstance().getBooleanValue("search_tracking_to_pdp", false);
      } catch (Throwable e) {
         ErrorReporter22.report(e);
      }

      return enabled;
   }
}
