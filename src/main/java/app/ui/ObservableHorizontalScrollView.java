/*
 * A horizontal scroll view that passes each scroll change on to one optional listener, after the
 * framework's own handling has run. Only the new and old X offsets are forwarded; the vertical
 * values are dropped.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public final class ObservableHorizontalScrollView extends HorizontalScrollView {
   public ScrollListener listener;

   public final void setScrollViewListener(ScrollListener listener) {
      this.listener = listener;
   }

   public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   @Override
   public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
      // Copied to a local so the null check and the call use the same listener.
      ScrollListener scrollListener = this.listener;
      if (scrollListener != null) {
         scrollListener.onScrolled(scrollX, oldScrollX);
      }
   }
}
