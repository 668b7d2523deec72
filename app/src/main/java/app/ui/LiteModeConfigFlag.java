/*
 * Lazy initializer that reads exp_lite_mode_config as a boxed Integer and unboxes it. Any
 * Exception, including a NullPointerException from a null Integer, yields 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiteModeConfigFlag extends Lambda implements Function0 {
  public LiteModeConfigFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int value = 0;
    try {
      Integer result = SettingsManager2.getPrimaryProvider().getInteger(31744, 0, 2, "exp_lite_mode_config", true);
      value = result.intValue();
    } catch (Exception ignored) {
    }
    return value;
  }
}
