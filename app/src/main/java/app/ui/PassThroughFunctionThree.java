/*
 * One-argument Kotlin function that returns its argument unchanged; the 1 passed to Lambda is its
 * arity.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughFunctionThree extends Lambda implements Function1 {
   public PassThroughFunctionThree() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return value;
   }
}
