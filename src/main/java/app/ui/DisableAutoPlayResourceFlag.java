/*
 * Reports whether auto-play resource optimization is disabled; true only when
 * disable_auto_play_resource_opt is 1.
 */
package app.ui;

public final class DisableAutoPlayResourceFlag {
  /**
   * -1 means not yet read; a value of 0 or more is cached for good, while a negative setting is
   * re-read on every call.
   */
  public static int cachedValue = -1;

  public static final boolean isAutoPlayResourceOptDisabled() {
    boolean isLowDataMode = NetworkLowDataGate.shouldUseLowDataMode();
    // Low-data mode returns false before the cache is read or filled.
    if (isLowDataMode) {
      return false;
    }
    if (cachedValue < 0) {
      SettingsService provider = InlinePermissionPromptSensitiveConfig2.provider();
      int value = provider.getIntSetting(31744, 0, "disable_auto_play_resource_opt", true);
      cachedValue = value;
    }
    return (cachedValue == 1);
  }
}
