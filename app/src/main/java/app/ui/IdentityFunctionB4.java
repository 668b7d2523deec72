/*
 * One-argument Kotlin function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB4 extends Lambda implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityFunctionB4() {
      super(1);
   }
}
