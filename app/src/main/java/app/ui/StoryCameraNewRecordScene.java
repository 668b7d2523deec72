/*
 * Reports true only when the integer setting story_camera_enable_new_record_scene from
 * SettingsManager2's primary provider is exactly 1.
 */
package app.ui;

public final class StoryCameraNewRecordScene {
   public static final boolean isEnabled() {
      boolean enabled;
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "story_camera_enable_new_record_scene", true) == 1) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
