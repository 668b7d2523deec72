/*
 * True only when the MotionEvent's masked action is ACTION_MOVE; the argument is cast, so other
 * types throw ClassCastException.
 */
package app.ui;

import android.view.MotionEvent;

public final class MotionMovePredicate<T> implements Predicate2 {
   public static final MotionMovePredicate INSTANCE = new MotionMovePredicate<>();

   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == MotionEvent.ACTION_MOVE;
   }
}
