/*
 * Reports the "studio_enable_camera_graph_main_recorder" flag, re-read from the primary provider
 * on every call.
 */
package app.ui;

public final class StudioEnableCameraGraphMainRecorderExp {
   public static final boolean isStudioEnableCameraGraphMainRecorderEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_camera_graph_main_recorder", true, false);
   }
}
