/*
 * Sets item offsets for a two-column RecyclerView grid, choosing horizontal offsets by column and
 * vertical offsets by row.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColumnGridDecoration extends ItemSpacingDecoration5 {
  public final int columnCount;
  public final int spacing;

  public ColumnGridDecoration(int spacing) {
    columnCount = 2;
    this.spacing = spacing;
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
      RecyclerView.State state) {
    int position = recyclerView.getChildAdapterPosition(view);
    // With two columns, even positions take the first branch and odd positions the second. The
    // middle branch is reached only when columnCount is above 2.
    int index = position % columnCount;
    if (index == 0) {
      outRect.left = 0;
      outRect.right = -spacing;
    } else if (index == columnCount - 1) {
      outRect.left = -spacing;
      outRect.right = 0;
    } else {
      int half = -spacing / 2;
      outRect.right = half;
      outRect.left = half;
    }
    // The first row (positions 0 and 1) gets a full spacing on top and later rows get half. For
    // example, spacing 10 gives top 10, then 5, with bottom 5 for every item.
    outRect.top = position < columnCount ? spacing : spacing / 2;
    outRect.bottom = spacing / 2;
  }
}
