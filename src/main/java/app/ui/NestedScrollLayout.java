/*
 * A SurveyBackgroundView subclass that takes part in nested scrolling on the vertical axis only
 * and claims every downward pre-scroll. On both the dispatching and the receiving side, a positive
 * dy is written into consumed[1] before the superclass is called with the filled array.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NestedScrollLayout extends SurveyBackgroundView {
   public NestedScrollLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // Downward scrolls are fully consumed before the parent sees them.
   @Override
   public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
      // consumed may be null on the dispatch side, so it is checked. Upward or zero scrolls pass
      // through untouched; for example, dy = 12 sets consumed[1] to 12, and dy = -12 leaves it as
      // it was.
      if (dy > 0 && consumed != null) {
         consumed[1] = dy;
      }

      return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
   }

   @Override
   public final boolean isNestedScrollingEnabled() {
      // Always reports nested scrolling as enabled, whatever setNestedScrollingEnabled was given.
      return true;
   }

   @Override
   public final void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
      if (dy > 0) {
         // Applies the same rule when a child's pre-scroll arrives: dy = 8 sets consumed[1] to 8,
         // and dy = -8 leaves it as it was.
         consumed[1] = dy;
      }

      super.onNestedPreScroll(target, dx, dy, consumed);
   }

   // Accepts only vertical nested scrolls (axis flag 2).
   @Override
   public final boolean onStartNestedScroll(View child, View target, int axes) {
      boolean started;
      if ((axes & 2) != 0) {
         started = true;
      } else {
         started = false;
      }

      return started;
   }
}
