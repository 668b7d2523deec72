/*
 * Predicate that rejects every input, null included, by always returning false.
 */
package app.ui;

public final class AlwaysFalsePredicate<T> implements Predicate {
   public static final AlwaysFalsePredicate INSTANCE = new AlwaysFalsePredicate<>();

   @Override
   public final boolean test(Object it) {
      return false;
   }
}
