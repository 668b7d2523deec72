/*
 * Kotlin one-argument lambda that unboxes its Boolean argument, ignores it and returns Unit; null
 * or non-Boolean input throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpCallbackAlt extends Lambda implements Function1 {
   public BooleanNoOpCallbackAlt() {
      super(1);
   }

   @Override
   public final Object invoke(Object o) {
      ((Boolean)o).booleanValue();
      return Unit.INSTANCE;
   }
}
