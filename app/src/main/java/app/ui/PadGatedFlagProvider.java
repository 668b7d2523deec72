/*
 * Initializer for AbFlagHolder.padGatedLazy: Boolean true only when firstFlagLazy is exactly 1 and
 * isPad is 0, so a flag of 2 on a phone gives false.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PadGatedFlagProvider extends Lambda implements Function0 {
  public PadGatedFlagProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (((Number)AbFlagHolder.firstFlagLazy.getValue()).intValue() == 1
        && AppConfigHolder5.INSTANCE.getConfig().getDeviceInfo().isPad() == 0);
  }
}
