/*
 * Measures, for a PassiveAutoPlayViewHolder, whether its ability has a cover view and how much of
 * that cover lies above the bottom of the screen. While the holder has no ability or cover, the
 * answers are false and 0.0.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter;

public final class AutoPlayViewportPriority implements Measurable {
   public final PassiveAutoPlayViewHolder holder;

   public AutoPlayViewportPriority(PassiveAutoPlayViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final boolean hasDetectView() {
      SearchServiceCenter.AutoPlayAbility ability = this.holder.getAutoPlayAbility();
      boolean result = false;
      if (ability != null) {
         if (ability.getCoverView() != null) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final double getVisibleRatio() {
      SearchServiceCenter.AutoPlayAbility ability = this.holder.getAutoPlayAbility();
      if (ability != null) {
         View coverView = ability.getCoverView();
         if (coverView != null) {
            // getLocationOnScreen writes x and then y, so location[1] is the cover's top edge in
            // screen pixels.
            int[] location = new int[]{0, 0};
            coverView.getLocationOnScreen(location);
            int height = coverView.getHeight();
            View holderView = this.holder.view;
            Context context;
            if (holderView == null || (context = holderView.getContext()) == null) {
               context = AppContextHolder.getContext();
            }

            // Share of the cover above the bottom of the screen, capped at 1
            double ratio = (double)(ViewVisibility.getScreenHeight(context) - location[1]) / (double)height;
            // For example, with a screen of 2000, a top of 1800 and a height of 400, the ratio is
            // 200/400 = 0.5. A top of 1000 gives 2.5, which is capped to 1.0. A top of 2100 gives
            // -0.25, which is returned as is.
            return ratio > 1.0D ? 1.0D : ratio;
         }
      }

      return 0.0D;
   }
}
