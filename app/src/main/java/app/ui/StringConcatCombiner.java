/*
 * Concatenates two strings through a builder helper, first then second; for example "ab" and "cd"
 * give "abcd".
 */
package app.ui;

import java.util.function.BiFunction;

public final class StringConcatCombiner<T1, T2, R> implements BiFunction {
   public static final StringConcatCombiner INSTANCE = new StringConcatCombiner<>();

   @Override
   public final Object apply(Object t1, Object t2) {
      return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((String)t1).append((String)t2));
   }
}
