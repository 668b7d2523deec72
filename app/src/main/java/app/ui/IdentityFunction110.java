/*
 * One-argument Kotlin function object that returns its argument unchanged, null included, without
 * inspecting it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction110 extends Lambda implements Function1 {
   public IdentityFunction110() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
