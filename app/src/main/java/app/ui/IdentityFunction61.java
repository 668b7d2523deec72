/*
 * A one-argument function that returns its argument unchanged, including null, without copying or
 * converting it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction61 extends Lambda implements Function1 {
   public IdentityFunction61() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
