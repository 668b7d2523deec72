/*
 * Reports true only when the integer setting draft_box_performance_optimize from
 * SettingsManager2's primary provider equals 1, otherwise false.
 */
package app.ui;

public final class DraftBoxPerformanceOptimize {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "draft_box_performance_optimize", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
