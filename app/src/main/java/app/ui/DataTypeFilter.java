/*
 * Predicate that accepts a value only when it is a ScenePageHost whose host field is an
 * ItemMarker; any other type makes the cast throw.
 */
package app.ui;

public final class DataTypeFilter<T> implements Predicate2 {

   public static final DataTypeFilter INSTANCE = new DataTypeFilter<>();

   @Override
   public final boolean test(Object value) {
      boolean matches;
      if (((ScenePageHost)value).host instanceof ItemMarker) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }
}
