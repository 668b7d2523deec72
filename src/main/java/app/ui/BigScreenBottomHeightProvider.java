/*
 * Builds the Boolean behind BigScreenBottomHeightFlag. Low-end devices always get false, so 49.
 * Otherwise big_screen_bottom_height comes from the ab_repo_cold_boot Keva repo when the cold-boot
 * flag is true, or from the settings service when it is false.
 */
package app.ui;

import com.bytedance.keva.Keva;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class BigScreenBottomHeightProvider extends _0mlQ implements Function0 {
  public BigScreenBottomHeightProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    boolean result = false;
    if (!AdaptationFlags.isLowEnd) {
      boolean cacheEnabled = (Boolean) ColdBootFlag.coldBootEnabled.getValue();
      if (cacheEnabled) {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        int value = repo.getInt("big_screen_bottom_height", 0);
        // Inverted test: a stored 0 gives true and height 58, while 1 gives false and 49; a
        // missing Keva key reads as the 0 default, so 58.
        result = value == 0;
      } else {
        SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
        int value = provider.getIntSetting(31744, 0, "big_screen_bottom_height", true);
        result = value == 0;
      }
    }
    return (result);
  }
}
