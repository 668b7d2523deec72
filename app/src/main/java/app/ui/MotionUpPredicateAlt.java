/*
 * Stateless check via INSTANCE: the masked action must equal ACTION_UP, and masking drops the
 * pointer index bits before comparing.
 */
package app.ui;

import android.view.MotionEvent;

public final class MotionUpPredicateAlt<T> implements Predicate2 {
   public static final MotionUpPredicateAlt INSTANCE = new MotionUpPredicateAlt<>();

   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == MotionEvent.ACTION_UP;
   }
}
