/*
 * Zero-argument function that is true when FeatureFlag25.createdSource() has bit 2 set, so 6 gives
 * true and 5 false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsMask2Set extends LambdaBase implements Function0 {
   public IsMask2Set() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Boolean.valueOf((FeatureFlag25.createdSource() & 2) == 2);
   }
}
