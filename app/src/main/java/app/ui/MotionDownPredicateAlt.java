/*
 * Stateless INSTANCE check for the first pointer going down: the masked action must equal
 * ACTION_DOWN, so ACTION_POINTER_DOWN events return false.
 */
package app.ui;

import android.view.MotionEvent;

public final class MotionDownPredicateAlt<T> implements Predicate2 {
   public static final MotionDownPredicateAlt INSTANCE = new MotionDownPredicateAlt<>();

   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == MotionEvent.ACTION_DOWN;
   }
}
