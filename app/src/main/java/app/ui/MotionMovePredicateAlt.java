package app.ui;

import android.view.MotionEvent;

/**
 * Same test as MotionMovePredicate, kept as a separate type with its own INSTANCE.
 */
public final class MotionMovePredicateAlt<T> implements Predicate2 {
   public static final MotionMovePredicateAlt INSTANCE = new MotionMovePredicateAlt<>();

   // 2 is MotionEvent.ACTION_MOVE
   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == 2;
   }
}
