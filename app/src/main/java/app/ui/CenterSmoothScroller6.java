/*
 * Smooth scroller for a RecyclerView that moves more slowly than the default and stops with the
 * target view centred in the visible area rather than aligned to an edge.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenterSmoothScroller6 extends LinearSmoothScroller {
   public CenterSmoothScroller6(Context context) {
      super(context);
   }

   @Override
   public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Milliseconds per pixel, giving 200 ms per inch: at 400 dpi each pixel takes 0.5 ms.
      return 200.0F / (float)displayMetrics.densityDpi;
   }

   // 将目标视图滚动到容器中央
   @Override
   public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      int halfBox = (boxEnd - boxStart) / 2;
      // Box centre minus view centre, so snapPreference is ignored; for box 0..1000 and view
      // 100..300 this gives 500 - 200 = 300.
      return boxStart + halfBox - (viewStart + (viewEnd - viewStart) / 2);
   }
}
