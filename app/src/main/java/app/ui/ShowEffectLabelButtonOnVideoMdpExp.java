/*
 * Returns the "show_effect_label_button_on_video_mdp" int, re-read on every call, with 2 passed
 * alongside.
 */
package app.ui;

public final class ShowEffectLabelButtonOnVideoMdpExp {
   public static final int getShowEffectLabelButtonOnVideoMdp() {
      return SettingsManager2.getPrimaryProvider().getInt(31744, 2, "show_effect_label_button_on_video_mdp", true);
   }
}
