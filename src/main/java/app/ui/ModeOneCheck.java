/*
 * Defines a no-argument function object whose invoke reports, as a boxed Boolean, whether
 * FeatureModeHolder.mode currently holds 1.
 */
package app.ui;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class ModeOneCheck extends _0mlQ implements Function0 {
   public ModeOneCheck() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Boolean.valueOf(((Number)FeatureModeHolder.mode.getValue()).intValue() == 1);
   }
}
