/*
 * One-argument Kotlin function that returns its argument unchanged, null included, with no check
 * or conversion.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB16 extends Lambda implements Function1 {
   @Override
   public final Object invoke(Object value) {
      return value;
   }

   public IdentityFunctionB16() {
      super(1);
   }
}
