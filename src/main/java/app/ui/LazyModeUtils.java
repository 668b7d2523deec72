/*
 * Turns LAZY registration into FORCE_LAZY only when both the lazy-load switch and the force-lazy
 * setting are on. When the switch is off, every mode is returned unchanged, and with the switch
 * on, every mode other than LAZY is returned unchanged as well.
 */
package app.ui;

public final class LazyModeUtils {
  public static final int DEFAULT_INDEX = 0;

  public static RegisterMode2 resolveLoadStrategy(RegisterMode2 mode) {
    if (!LazyLoadSwitch.isEnabled()) {
      return mode;
    }
    // 仅对懒加载生效，其余模式保持不变
    return mode == RegisterMode2.LAZY && isForceLazyEnabled()
        ? RegisterMode2.FORCE_LAZY
        : mode;
  }

  public static final boolean isForceLazyEnabled() {
    return SettingsManager2.getPrimaryProvider()
        .getBoolean(
            31744,
            "creative_tools_component_force_lazy",
            true,
            false);
  }
}
