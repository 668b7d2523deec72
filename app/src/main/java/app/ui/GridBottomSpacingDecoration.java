/*
 * Item decoration that gives every RecyclerView child the same bottom gap, fixed when it is built;
 * only rect.bottom is written, and the other three offsets are not touched.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridBottomSpacingDecoration extends ItemSpacingDecoration5 {
   public final int bottomSpacing;

   public GridBottomSpacingDecoration(int bottomSpacing) {
      this.bottomSpacing = bottomSpacing;
   }

   @Override
   public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
      rect.bottom = this.bottomSpacing;
   }
}
