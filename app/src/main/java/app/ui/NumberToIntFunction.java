/*
 * One-argument Kotlin lambda that turns any Number into an int through Number.intValue, so a
 * Double 3.9 gives 3.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NumberToIntFunction extends Lambda implements Function1 {
   @Override
   public final Object invoke(Object value) {
      // A non-Number argument throws ClassCastException, and a null argument throws
      // NullPointerException.
      return ((Number)value).intValue();
   }

   public NumberToIntFunction() {
      // The argument 1 declares the lambda's arity, matching Function1.
      super(1);
   }
}
