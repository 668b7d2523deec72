/*
 * Kotlin Function1 whose final invoke returns the given argument unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunctionF extends Lambda implements Function1 {
   public IdentityFunctionF() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      return value;
   }
}
