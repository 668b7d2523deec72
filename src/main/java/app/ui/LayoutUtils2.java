/*
 * Keeps a 4 dp margin converted to pixels and computes the width available for content. That width
 * is the view's measured width once it is laid out, otherwise the screen width minus 24 dp; the
 * padding and two markdown line heights are then subtracted.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class LayoutUtils2 {
   public static final int MARGIN_PX;

   static {
      MARGIN_PX = DimensionUtils2.toPixels(DpConverter2.dp(4));
      DimensionUtils2.toPixels(DpConverter2.dp(38));
   }

   public static int calcAvailableWidth(int padding, View view) {
      Context context;
      // A null view or a view without a context falls back to the application context for the
      // screen-width lookup.
      if (view == null || (context = view.getContext()) == null) {
         context = AppContextHolder.getApplication();
      }

      ScenePageHost host = ActivityStack2.currentHolder();
      if (host != null) {
         host.onHostReady();
      }

      Integer viewWidth;
      int width;
      if (view != null && (viewWidth = view.getWidth()).intValue() > 0) {
         width = viewWidth;
      } else {
         width = DisplayUtils.getScreenWidth(context) - DimensionUtils2.toPixels(DpConverter2.dp(24));
      }

      // For example, a view width of 1000, padding 40 and line height 30 give 1000 - 40 - 60 =
      // 900.
      return width - padding - TakoMarkdownStyles.getLineHeight() * 2;
   }
}
