/*
 * True when the MotionEvent's masked action is ACTION_DOWN; a second finger's ACTION_POINTER_DOWN
 * is a different value and fails.
 */
package app.ui;

import android.view.MotionEvent;

public final class MotionDownPredicate<T> implements Predicate2 {
   public static final MotionDownPredicate INSTANCE = new MotionDownPredicate<>();

   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == MotionEvent.ACTION_DOWN;
   }
}
