/*
 * Reports the "studio_enable_camera_graph_story" flag, re-read from the primary provider on every
 * call.
 */
package app.ui;

public final class StudioEnableCameraGraphStoryExp {
   public static final boolean isStudioEnableCameraGraphStoryEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_camera_graph_story", true, false);
   }
}
