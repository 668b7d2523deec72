/*
 * Function that returns LayoutModeConfig.ratio boxed as a Float; the first call loads that class.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LayoutRatioProvider extends LambdaBase implements Function0 {

   public final Object invoke() {
      return Float.valueOf(LayoutModeConfig.ratio);
   }

   public LayoutRatioProvider() {
      super(0);
   }
}
