/*
 * Zero-argument function that is true only when FeatureFlags.getFlags() has the 32 bit set, so 48
 * gives true and 16 false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsFlag32Set extends LambdaBase implements Function0 {
   public IsFlag32Set() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Boolean.valueOf((FeatureFlags.getFlags() & 32) == 32);
   }
}
