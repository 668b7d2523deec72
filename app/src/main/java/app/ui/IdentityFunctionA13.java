/*
 * One-argument Kotlin lambda that returns its argument unchanged, acting as an identity function.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionA13 extends Lambda implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityFunctionA13() {
      super(1);
   }
}
