/*
 * Zero-argument function that is true when FeatureFlag25.createdSource() has bit 1 set, so 3 gives
 * true and 2 false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsMask1Set extends LambdaBase implements Function0 {
   public IsMask1Set() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Boolean.valueOf((FeatureFlag25.createdSource() & 1) == 1);
   }
}
