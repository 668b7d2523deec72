/*
 * Gives each RecyclerView item a 12 dp inset on every side.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration13 extends ItemSpacingDecoration5 {
   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      int spacing = DimenUtils2.dpToPx(12);
      // Replaces all four offsets the superclass just wrote, so only the uniform spacing remains.
      outRect.set(new Rect(spacing, spacing, spacing, spacing));
   }
}
