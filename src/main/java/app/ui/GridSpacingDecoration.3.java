/*
 * Adds grid spacing on top of the base ItemSpacingDecoration offsets: 1.5 dp on each side and 3 dp
 * above visible items, with no top gap for the leading items of the first row. The offsets change
 * only when the layout manager is a GridLayoutManager that has a span size lookup.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends ItemSpacingDecoration {
  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
    super.getItemOffsets(outRect, view, parent, state);
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    // Other layout managers keep the base offsets unchanged.
    GridLayoutManager gridLayoutManager = (GridLayoutManager) (!(layoutManager instanceof GridLayoutManager) ? null : layoutManager);
    if (gridLayoutManager != null) {
      SpanSizeResolver spanSizeLookup = gridLayoutManager.mSpanSizeLookup;
      if (spanSizeLookup != null) {
        int spanCount = gridLayoutManager.mSpanCount;
        // Visibility 0 is View.VISIBLE, so invisible or gone items get no top gap.
        int topOffset = view.getVisibility() == 0 ? (int) DimensionUtils.dp2px(3.0f) : 0;
        int sideOffset = (int) DimensionUtils.dp2px(1.5f);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // No top spacing for the first item, nor for the second one when it shares the first row.
        if (childAdapterPosition == 0) {
          outRect.top = 0;
        } else if (childAdapterPosition == 1) {
          // With spanCount 2, a second item of span size 1 sits beside item 0 and gets top 0,
          // while one of span size 2 fills its own row and gets the 3 dp gap.
          if (spanSizeLookup.getSpanSize(childAdapterPosition) != spanCount) {
            outRect.top = 0;
          } else {
            outRect.top = topOffset;
          }
        } else {
          outRect.top = topOffset;
        }
        // 1.5 dp on each side gives 3 dp between neighboring cells, matching the vertical gap; the
        // base bottom offset is kept.
        outRect.left = sideOffset;
        outRect.right = sideOffset;
      }
    }
  }
}
