/*
 * Reports the "studio_enable_camera_graph_others" flag, re-read from the primary provider on every
 * call.
 */
package app.ui;

public final class StudioEnableCameraGraphOthersExp {
   public static final boolean isStudioEnableCameraGraphOthersEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_camera_graph_others", true, false);
   }
}
