/*
 * Initializer for AbFlagHolder.secondFlagLazy: true when firstFlagLazy is nonzero and isPad is 0,
 * so unlike the pad-gated provider a flag of 2 also gives true.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SecondFlagProvider extends Lambda implements Function0 {
  public SecondFlagProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return (((Number)AbFlagHolder.firstFlagLazy.getValue()).intValue() != 0
        && AppConfigHolder5.INSTANCE.getConfig().getDeviceInfo().isPad() == 0);
  }
}
