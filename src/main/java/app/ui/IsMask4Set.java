/*
 * Zero-argument function that is true when FeatureFlag25.createdSource() has bit 4 set, so 5 gives
 * true and 3 false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsMask4Set extends LambdaBase implements Function0 {
   public IsMask4Set() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Boolean.valueOf((FeatureFlag25.createdSource() & 4) == 4);
   }
}
