/*
 * Produces the Integer for feed_small_screen_for_size_no_bottom_experiment. Low-end devices get 0;
 * others read it from the ab_repo_cold_boot Keva repo when the cold-boot flag is true, or from the
 * settings service otherwise.
 */
package app.ui;

import com.bytedance.keva.Keva;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class FeedSmallScreenNoBottomProvider extends _0mlQ implements Function0 {
  public FeedSmallScreenNoBottomProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int value;
    if (AdaptationFlags.isLowEnd) {
      // Low-end forces 0 here, the opposite of FeedSmallScreenSizeProvider, which forces 1 for the
      // same devices.
      value = 0;
    } else {
      boolean cacheEnabled =
          ((Boolean)ColdBootFlag.coldBootEnabled.getValue()) != false;
      if (cacheEnabled) {
        Keva repo = Keva.getRepo("ab_repo_cold_boot");
        // Keva path: a missing key gives the 0 default, the same result as a low-end device.
        value = repo.getInt("feed_small_screen_for_size_no_bottom_experiment", 0);
      } else {
        SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
        value = provider.getIntSetting(31744, 0, "feed_small_screen_for_size_no_bottom_experiment", true);
      }
    }
    return (value);
  }
}
