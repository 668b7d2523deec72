/*
 * Sets item offsets of 1.5 dp on the left and right and 3 dp on top, with nothing at the bottom. A
 * view that is not visible gets no top offset, unless its layout params are FullSpanLayoutParams
 * marked full-span.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSpacingDecoration4 extends ItemDecorationBase {
   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerViewState state) {
      int top;
      // 0 is View.VISIBLE, so invisible and gone views start with a top of 0.
      if (view.getVisibility() == 0) {
         top = (int)ResourceUtils.dp2px(3.0F);
      } else {
         top = 0;
      }

      RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
      if (layoutParams instanceof FullSpanLayoutParams && ((FullSpanLayoutParams)layoutParams).isFullSpan) {
         top = (int)ResourceUtils.dp2px(3.0F);
      }

      int horizontal = (int)ResourceUtils.dp2px(1.5F);
      outRect.set(horizontal, top, horizontal, 0);
   }
}
