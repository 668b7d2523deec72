package app.ui;

import android.view.MotionEvent;

/**
 * Stateless, so share INSTANCE. A non-MotionEvent argument fails the cast and throws.
 */
public final class MotionMovePredicate<T> implements Predicate2 {
   public static final MotionMovePredicate INSTANCE = new MotionMovePredicate<>();

   // 2 is MotionEvent.ACTION_MOVE
   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == 2;
   }
}
