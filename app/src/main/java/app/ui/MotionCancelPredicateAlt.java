/*
 * Stateless check shared through INSTANCE: true only when the given MotionEvent's masked action
 * equals ACTION_CANCEL.
 */
package app.ui;

import android.view.MotionEvent;

public final class MotionCancelPredicateAlt<T> implements Predicate2 {
   public static final MotionCancelPredicateAlt INSTANCE = new MotionCancelPredicateAlt<>();

   @Override
   public final boolean test(Object object) {
      return ((MotionEvent) object).getActionMasked() == MotionEvent.ACTION_CANCEL;
   }
}
