/*
 * Sets per-item offsets so a grid of spanCount columns gets equal gaps of spacing pixels, and
 * skips a leading header item when the adapter has one; with includeEdge the outer sides get the
 * full gap too.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends ItemDecorationBase {
   public final int spanCount;
   public final int spacing;
   public final boolean includeEdge;

   public GridSpacingDecoration(int spanCount, int space, boolean includeEdge) {
      this.spanCount = spanCount;
      this.spacing = space;
      this.includeEdge = includeEdge;
   }

   @Override
   public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, RecyclerState state) {
      int position = parent.getChildAdapterPosition(view);
      RecyclerAdapter a = parent.getAdapter();
      if (a instanceof HeaderAdapter) {
         if (((HeaderAdapter)a).header != null) {
            // The header gets no offsets, and later items shift down by one so columns count from
            // the first real item.
            if (position == 0) {
               return;
            }

            --position;
         }
      } else if (a instanceof FooterAdapter) {
         throw new NullPointerException();
      }

      int column = position % this.spanCount;
      if (this.includeEdge) {
         // Integer division splits each gap between neighbours: spanCount 3 and spacing 30 give
         // left/right of 30/10, 20/20 and 10/30, so every inner gap sums to 30.
         outRect.left = this.spacing - column * this.spacing / this.spanCount;
         outRect.right = (column + 1) * this.spacing / this.spanCount;
         if (position < this.spanCount) {
            outRect.top = this.spacing;
         }

         outRect.bottom = this.spacing;
      } else {
         // Without edges the same numbers give 0/20, 10/10 and 20/0, leaving the outer sides flush
         // while inner gaps still sum to 30.
         outRect.left = column * this.spacing / this.spanCount;
         outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
         if (position >= this.spanCount) {
            outRect.top = this.spacing;
         }
      }

   }
}
