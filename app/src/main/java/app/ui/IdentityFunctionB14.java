/*
 * One-argument function that returns its argument unchanged, null included; super(1) records that
 * arity.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionB14 extends Lambda implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityFunctionB14() {
      super(1);
   }
}
