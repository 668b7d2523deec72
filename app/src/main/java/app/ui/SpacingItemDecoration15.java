/*
 * Sets horizontal spacing for list items. The first item gets firstOffset on its leading edge,
 * every other item gets middleOffset there, and the last item also gets lastOffset on its trailing
 * edge. The leading edge is the right side when the default locale is right to left, otherwise the
 * left. Top and bottom are untouched.
 */
package app.ui;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public final class SpacingItemDecoration15 extends ItemSpacingDecoration5{
  public final int firstOffset;
  public final int middleOffset;
  public final int lastOffset;

  public SpacingItemDecoration15(int firstOffset, int middleOffset, int lastOffset) {
    this.firstOffset = firstOffset;
    this.middleOffset = middleOffset;
    this.lastOffset = lastOffset;
  }

  @Override
  public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
    int position = recyclerView.getChildAdapterPosition(view);
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    // With no adapter the offsets stay as passed in. A single item gets both the first and last
    // offsets. A view without an adapter position (-1) gets the middle offset.
    if (adapter != null) {
      int itemCount = adapter.getItemCount();
      if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
        int i = this.firstOffset;
        if (position == 0) {
          rect.right = i;
        } else {
          rect.right = this.middleOffset;
        }

        if (position == itemCount - 1) {
          rect.left = this.lastOffset;
        }
      } else {
        int i2 = this.firstOffset;
        if (position == 0) {
          rect.left = i2;
        } else {
          rect.left = this.middleOffset;
        }

        if (position == itemCount - 1) {
          rect.right = this.lastOffset;
        }
      }

    }
  }
}
