/*
 * A mapper that ignores its input and always returns a Triple of three zero Integers, shared
 * through one INSTANCE.
 */
package app.ui;

import kotlin.Triple;

public final class LayoutMediaCounterEmpty<T, R> implements Mapper {
   public static final LayoutMediaCounterEmpty INSTANCE = new LayoutMediaCounterEmpty<>();

   @Override
   public final Object apply(Object o) {
      Integer zero = 0;
      return new Triple<>(zero, zero, zero);
   }
}
