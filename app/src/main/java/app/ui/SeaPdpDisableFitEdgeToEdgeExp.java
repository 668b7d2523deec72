/*
 * Caches "sea_pdp_disable_fit_edge_to_edge" once; if the lookup throws anything, enabled stays
 * false instead of class initialization failing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SeaPdpDisableFitEdgeToEdgeExp {
   public static final boolean enabled;

   static {
      boolean value = false;

      try {
         value = SettingsManager.LIZLLL().LIZ("sea_pdp_disable_fit_edge_to_edge", false);
      } catch (Throwable ignored) {
      }

      enabled = value;
   }
}
