/*
 * Returns true when either original-sound enhancement or music enhancement is enabled on the
 * non-null param.
 */
package app.ui;

import com.ss.android.ugc.aweme.edit.audio.enhance.AudioEnhanceParam;

public final class AudioEnhanceUtils {
   public static final boolean isEnhanceEnabled(AudioEnhanceParam param) {
      boolean flag = false;
      if (param.getEnableOriginEnhance() || param.getEnableMusicEnhance()) {
         flag = true;
      }
      return flag;
   }
}
