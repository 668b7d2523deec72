/*
 * Grid span lookup that makes position 0 span the whole configured span count and gives every
 * other position one span.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FixedSpanCountProvider extends GridLayoutManager.SpanSizeLookup {
   public final int spanCount;

   public FixedSpanCountProvider(int spanCount) {
      this.spanCount = spanCount;
   }

   @Override
   public final int getSpanSize(int position) {
      return position == 0 ? this.spanCount : 1;
   }
}
