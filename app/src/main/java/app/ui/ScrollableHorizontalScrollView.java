/*
 * Horizontal scroll view, constructed with XML attributes, that ignores touches while scrollable
 * is false and otherwise defers to the HorizontalScrollView behaviour.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ScrollableHorizontalScrollView extends HorizontalScrollView {
   public boolean scrollable = true;

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent ev) {
      // The && short-circuits, so when scrolling is disabled the superclass never sees the event.
      return this.scrollable && super.onInterceptTouchEvent(ev);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent ev) {
      return this.scrollable && super.onTouchEvent(ev);
   }

   public void setScrollable(boolean scrollable) {
      this.scrollable = scrollable;
   }

   public ScrollableHorizontalScrollView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
