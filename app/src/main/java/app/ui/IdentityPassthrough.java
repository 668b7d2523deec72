/*
 * One-argument Kotlin function that returns its argument unchanged, null included. super(1)
 * records arity one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityPassthrough extends Lambda implements Function1 {
   @Override
   public Object invoke(Object value) {
      return value;
   }

   public IdentityPassthrough() {
      super(1);
   }
}
