/*
 * Initializer for ResizeVideoBugfixFlag.resizeBugfixLazy: low-end devices get 1, which turns the
 * flag on; others read resize_video_bugfix_combine_exp from the settings service.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class ResizeVideoBugfixProvider extends _0mlQ implements Function0 {
  public ResizeVideoBugfixProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int value;
    if (AdaptationFlags.isLowEnd) {
      value = 1;
    } else {
      SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
      value = provider.getIntSetting(31744, 0, "resize_video_bugfix_combine_exp", true);
    }
    return (value);
  }
}
