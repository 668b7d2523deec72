/*
 * Joins two collections into a new ArrayList, with the first's elements followed by the second's;
 * for example [a] and [b, c] give [a, b, c].
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.BiFunction;

public final class ListConcatCombiner<T1, T2, R> implements BiFunction {
   public static final ListConcatCombiner INSTANCE = new ListConcatCombiner<>();

   @Override
   public final Object apply(Object t1, Object t2) {
      ArrayList list = new ArrayList<>();
      list.addAll((Collection)t1);
      list.addAll((Collection)t2);
      return list;
   }
}
