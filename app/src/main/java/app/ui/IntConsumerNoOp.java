/*
 * Two-argument Kotlin function that unboxes its first argument to an int, discards it, ignores the
 * second, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntConsumerNoOp extends Lambda implements Function2 {
   public IntConsumerNoOp() {
      super(2);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ((Number)first).intValue();
      return Unit.INSTANCE;
   }
}
