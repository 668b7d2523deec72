/*
 * Gives a view a rounded outline built from five Float values and clips drawing to it. A null view
 * is skipped.
 */
package app.ui;

import android.view.View;

public final class OutlineClipHelper {
   public static void applyRoundedClip(View view, Float f, Float f2, Float f3, Float f4, Float f5) {
      if (view != null) {
         view.setOutlineProvider(new RoundOutlineProvider13(f, f2, f3, f4, f5));
         view.setClipToOutline(true);
      }
   }
}
