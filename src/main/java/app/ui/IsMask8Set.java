/*
 * Zero-argument function that is true when FeatureFlag25.createdSource() has bit 8 set, so 12
 * gives true and 7 false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsMask8Set extends LambdaBase implements Function0 {
   public IsMask8Set() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Boolean.valueOf((FeatureFlag25.createdSource() & 8) == 8);
   }
}
