/*
 * Reports whether the ambience animation is on: true only when the primary provider's integer
 * setting is greater than zero.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class ChatroomAmbienceConfig {
   public static boolean isAmbienceAnimationEnabled() {
      boolean enabled;
      if (SettingsManager.getPrimaryProvider().getIntSetting(31744, 0, "chat_room_ambience_animation", true) > 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }
}
