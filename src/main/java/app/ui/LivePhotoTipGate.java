/*
 * True when the integer setting under the live photo tip style key reads 0.
 */
package app.ui;

public final class LivePhotoTipGate {
   public static boolean isLivePhotoTipHidden() {
      return SettingsManager.getInstance().getIntValue(31744, 0, "studio_story_ai_live_photo_tip_style", true) == 0;
   }
}
