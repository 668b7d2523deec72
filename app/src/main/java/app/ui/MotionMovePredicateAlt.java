/*
 * Shared stateless INSTANCE that returns true for a MotionEvent whose masked action is ACTION_MOVE
 * and false otherwise.
 */
package app.ui;

import android.view.MotionEvent;

public final class MotionMovePredicateAlt<T> implements Predicate2 {
   public static final MotionMovePredicateAlt INSTANCE = new MotionMovePredicateAlt<>();

   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == MotionEvent.ACTION_MOVE;
   }
}
