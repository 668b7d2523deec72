/*
 * Horizontal scroll view whose touch handling can be switched off. While scrollEnabled is false,
 * both touch hooks return false, so events fall through and nothing scrolls. ScrollViewManager
 * drives this flag and the scrollbar visibility.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class NimbleHorizontalScrollView extends HorizontalScrollView {
   public boolean scrollEnabled = true;

   public NimbleHorizontalScrollView(Context context) {
      super(context);
      this.setHorizontalScrollBarEnabled(true);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent ev) {
      return this.scrollEnabled ? super.onInterceptTouchEvent(ev) : false;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent ev) {
      return this.scrollEnabled ? super.onTouchEvent(ev) : false;
   }

   public final void setScrollBarVisible(boolean visible) {
      this.setHorizontalScrollBarEnabled(visible);
      if (visible) {
         // awakenScrollBars briefly shows the bar, so a newly enabled bar is seen without waiting
         // for a scroll.
         this.awakenScrollBars();
      }

      this.invalidate();
   }

   public final void setScrollEnabled(boolean enabled) {
      this.scrollEnabled = enabled;
   }
}
