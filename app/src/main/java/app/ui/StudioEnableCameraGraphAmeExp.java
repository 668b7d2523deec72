/*
 * Reports the "studio_enable_camera_graph_ame" flag, re-read from the primary provider on every
 * call.
 */
package app.ui;

public final class StudioEnableCameraGraphAmeExp {
   public static final boolean isStudioEnableCameraGraphAmeEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_camera_graph_ame", true, false);
   }
}
