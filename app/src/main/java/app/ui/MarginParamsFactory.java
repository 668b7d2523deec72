/*
 * Builds margin layout params in which one horizontal margin fills both start and end, a separate
 * start margin can replace the start side, and bottom is always zero.
 */
package app.ui;

import android.view.ViewGroup;

public final class MarginParamsFactory {
   public MarginParamsFactory() {
   }

   // Each set bit in defaults resets the matching margin argument to 0.
   public static ViewGroup.MarginLayoutParams createMarginParams(int width, int height, int marginHorizontal, int marginStart, int marginTop, int defaults) {
      if ((defaults & 4) != 0) {
         marginHorizontal = 0;
      }

      if ((defaults & 16) != 0) {
         marginStart = 0;
      }

      if ((defaults & 32) != 0) {
         marginTop = 0;
      }

      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
      params.setMarginStart(marginHorizontal);
      params.setMarginEnd(marginHorizontal);
      params.topMargin = 0;
      params.bottomMargin = 0;
      // Zero means unset: horizontal 8, start 12 and top 4 give start 12, end 8, top 4 and bottom
      // 0.
      if (marginStart != 0) {
         params.setMarginStart(marginStart);
      }

      if (marginTop != 0) {
         params.topMargin = marginTop;
      }

      return params;
   }
}
