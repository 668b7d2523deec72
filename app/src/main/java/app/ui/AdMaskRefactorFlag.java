/*
 * Supplies the ad_mask_refactor_experiment integer to a lazy holder and never returns a negative
 * value.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdMaskRefactorFlag extends Lambda implements Function0 {
  public AdMaskRefactorFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    int mode = 0;
    // Catching Throwable means any provider failure leaves mode at 0.
    try {
      int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "ad_mask_refactor_experiment", true);
      // negative values fall back to 0
      boolean nonNegative = value >= 0;
      mode = nonNegative ? value : 0;
    } catch (Throwable ignored) {
    }
    return mode;
  }
}
