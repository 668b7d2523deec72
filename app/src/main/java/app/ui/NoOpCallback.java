/*
 * One-argument Kotlin function that ignores its input and returns Unit. The 1 passed to Lambda is
 * its arity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function1 {
   public NoOpCallback() {
      super(1);
   }

   @Override
   public final Object invoke(Object result) {
      return Unit.INSTANCE;
   }
}
