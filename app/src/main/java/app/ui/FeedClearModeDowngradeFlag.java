/*
 * Returns the boxed feed_clear_mode_downgrade_opt Integer. The intValue call unboxes it, so a null
 * result throws NullPointerException instead of being returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedClearModeDowngradeFlag extends Lambda implements Function0 {
  public FeedClearModeDowngradeFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    Integer result = SettingsManager2.getPrimaryProvider().getInteger(31744, 0, 2, "feed_clear_mode_downgrade_opt", true);
    result.intValue();
    return result;
  }
}
