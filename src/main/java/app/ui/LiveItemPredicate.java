/*
 * Passes only StickerSelectEvent instances; null and every other type fail the test.
 */
package app.ui;

public final class LiveItemPredicate<T> implements Predicate2 {
   public static final LiveItemPredicate INSTANCE = new LiveItemPredicate<>();

   @Override
   public final boolean test(Object it) {
      return it instanceof StickerSelectEvent;
   }
}
