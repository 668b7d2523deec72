/*
 * Adds a right offset to every item in a four-column RecyclerView row so that fixed-width items
 * spread across the screen width.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ColumnSpacingDecoration3 extends ItemSpacingDecoration5 {
  public final int columns;

  public ColumnSpacingDecoration3() {
    columns = 4;
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
      RecyclerView.State state) {
    // The gap is divided by columns - 1, so a single column takes the super call instead of
    // dividing by zero.
    if (columns <= 1) {
      super.getItemOffsets(outRect, view, recyclerView, state);
    } else {
      // Spreads the width left after 32dp edges and 64dp items evenly over the gaps
      int spacing = (DisplayUtils3.getScreenWidth() - ((int) DisplayUtils3.dpToPx(32.0f) * 2) - (((int) DisplayUtils3.dpToPx(64.0f)) * columns)) / (columns - 1);
      // For example, a 360 px screen at 1 px per dp gives (360 - 64 - 256) / 3 = 13 px to the
      // right of each item.
      outRect.right = spacing;
    }
  }
}
