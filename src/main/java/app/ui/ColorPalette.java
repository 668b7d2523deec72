/*
 * Supplies the palette of color ints for a picker. It prefers the hex strings from remote settings
 * and otherwise uses the x integer-array resource, which is loaded once and cached. It also
 * computes a content width once, at class load.
 */
package app.ui;

import android.graphics.Color;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ColorPalette {
   public static final int contentWidth;
   public static int[] cachedColors;

   static {
      // Screen width minus a 24dp margin on each side. For example, 1080px at density 3 gives 72px
      // per margin and 936px. The dp value is truncated to int before doubling.
      contentWidth = ScreenUtils.getScreenWidth(ServiceLocator.context)
              - (int)ScreenUtils.dpToPx(24.0f, ServiceLocator.context) * 2;
   }

   public static int[] loadColors() {
      List<String> colors = ServiceLocator.getInstance().getSettings().getColors();
      if (colors != null && !colors.isEmpty()) {
         int[] result = new int[colors.size()];

         for(int i = 0; i < colors.size(); ++i) {
            String colorString = ListProtector.get(colors, i);
            // unparsable colors fall back to -1
            int color;
            try {
               color = Color.parseColor(colorString);
            } catch (Exception e) {
               // -1 is 0xFFFFFFFF, which is opaque white in Android's ARGB color ints.
               color = -1;
            }

            result[i] = color;
         }

         return result;
      } else {
         int[] palette;
         if (cachedColors == null) {
            palette = ServiceLocator.context.getResources().getIntArray(R.array.x);
            cachedColors = palette;
         } else {
            palette = cachedColors;
         }

         // Returns the cached array itself, so a caller that changes an element changes the
         // palette for later calls.
         return palette;
      }
   }
}
