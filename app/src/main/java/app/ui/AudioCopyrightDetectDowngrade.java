/*
 * Reads the integer setting audio_copyright_detect_optimize_downgrade_2 through the abmock
 * SettingsManager and reports true only when it is 0, so any nonzero value disables.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AudioCopyrightDetectDowngrade {
   public static boolean isEnabled() {
      SettingsManager.getInstance();
      int value = SettingsManager.getIntValue("audio_copyright_detect_optimize_downgrade_2", 0);
      boolean enabled = true;
      if (value != 0) {
         enabled = false;
      }

      return enabled;
   }
}
