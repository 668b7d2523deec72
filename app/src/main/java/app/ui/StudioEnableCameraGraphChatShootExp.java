/*
 * Reports the "studio_enable_camera_graph_chat_shoot" flag, re-read from the primary provider on
 * every call.
 */
package app.ui;

public final class StudioEnableCameraGraphChatShootExp {
   public static final boolean isStudioEnableCameraGraphChatShootEnabled() {
      return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_camera_graph_chat_shoot", true, false);
   }
}
