/*
 * Returns true only when the first Boolean is true and the second is false. A null input throws
 * when it is unboxed.
 */
package app.ui;

import java.util.function.BiFunction;

public final class BooleanAndNotCombinerAlt<T1, T2, R> implements BiFunction {
   public static final BooleanAndNotCombinerAlt INSTANCE = new BooleanAndNotCombinerAlt<>();

   @Override
   public final Object apply(Object t1, Object t2) {
      return Boolean.valueOf(((Boolean)t1).booleanValue() && !((Boolean)t2).booleanValue());
   }
}
