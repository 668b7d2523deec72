/*
 * Adds a constant bottom offset below each child of the RecyclerView it is attached to, using the
 * value given to the constructor and leaving left, top and right alone.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListBottomSpacingDecoration extends ItemSpacingDecoration5 {
   public final int bottomSpacing;

   public ListBottomSpacingDecoration(int bottomSpacing) {
      this.bottomSpacing = bottomSpacing;
   }

   @Override
   public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
      rect.bottom = this.bottomSpacing;
   }
}
