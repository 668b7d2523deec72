/*
 * One-shot pre-draw hook that sizes a list item to about a third of its RecyclerView parent's
 * width before the item is first drawn.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   public final float gap;
   public final ItemViewHolder18 holder;
   public final boolean includeGap;
   public final float padding;

   public ItemWidthPreDrawListener(ItemViewHolder18 holder, float padding, float gap, boolean includeGap) {
      super();
      this.holder = holder;
      this.padding = padding;
      this.gap = gap;
      this.includeGap = includeGap;
   }

   @Override
   public final boolean onPreDraw() {
      ViewTreeObserver observer = this.holder.itemView.getViewTreeObserver();
      // The listener is removed before measuring, so the width is set only on the first pre-draw
      // pass and not on every frame.
      ViewUtils5.removeOnPreDrawListener(observer, this);
      ViewParent parent = this.holder.itemView.getParent();
      int parentWidth = 0;
      View parentView;
      if (parent instanceof RecyclerView) {
         parentView = (View)parent;
      } else {
         parentView = null;
      }

      if (parentView != null) {
         parentWidth = parentView.getWidth();
      } else {
         parentWidth = 0;
      }

      // Example: a parent width of 1080 with padding 60 and gap 30 gives (1020 - 30) / 3 = 330, or
      // 360 with includeGap. A parent that is not a RecyclerView counts as width 0.
      float available = (float)parentWidth - this.padding;
      // three items per row
      float width = (available - this.gap) / (float)3;
      if (this.includeGap) {
         width += this.gap;
      }

      ViewGroup.LayoutParams layoutParams = this.holder.itemView.getLayoutParams();
      // The int cast truncates the float toward zero.
      layoutParams.width = (int)width;
      View itemView = this.holder.itemView;
      ViewUtils5.setLayoutParams(itemView, layoutParams);
      // Returning true lets this frame draw.
      return true;
   }
}
