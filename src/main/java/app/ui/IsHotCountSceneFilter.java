/*
 * Predicate that matches only HotCountScene instances; null and all other types fail the
 * instanceof test.
 */
package app.ui;

public final class IsHotCountSceneFilter<T> implements Predicate {
   public static final IsHotCountSceneFilter INSTANCE = new IsHotCountSceneFilter<>();

   @Override
   public final boolean test(Object it) {
      return it instanceof HotCountScene;
   }
}
