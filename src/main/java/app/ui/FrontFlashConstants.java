/*
 * Front-flash constants computed once at class load from the flash style and density-converted
 * sizes.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class FrontFlashConstants {
   public static final List<Integer> colorAttrs = ListUtils16.asList(new Integer[]{R.attr.ys, R.attr.ew, R.attr.ev});
   /**
    * Style 2 gives a limit of 5; every other style, including the fallback 0, gives 50.
    */
   public static final int FRONT_FLASH_LIMIT = FrontFlashStrategy.PROVIDER.frontFlashStyle() == 2 ? 5 : 50;
   public static final float edgeMarginStart;
   public static final float edgeScaleStart;
   public static final float edgeMarginEnd;
   public static final float edgeScaleEnd;

   static {
      float startSize = DpConverter2.dpToPx(56);
      edgeMarginStart = DpConverter2.dpToPx(16);
      float steps = 100;
      // Example: 56dp less a 16dp margin leaves 40dp, which over 100 steps is 0.4dp per step.
      edgeScaleStart = (startSize - edgeMarginStart) / steps;
      float endSize = DpConverter2.dpToPx(130);
      edgeMarginEnd = DpConverter2.dpToPx(16);
      edgeScaleEnd = (endSize - edgeMarginEnd) / steps;
      DpConverter2.dpToPx(124);
      DpConverter2.dpToPx(156);
   }
}
