/*
 * Shared filter that accepts only LiveTab values whose type equals 2; any other object throws
 * ClassCastException.
 */
package app.ui;

import webcast.api.feed.LiveTab;

public final class LiveTabTypePredicate<T> implements RxPredicate {

   public static final LiveTabTypePredicate INSTANCE = new LiveTabTypePredicate<>();

   @Override
   public final boolean test(Object tab) {
      return ((LiveTab) tab).type == 2;
   }
}
