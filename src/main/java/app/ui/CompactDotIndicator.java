/*
 * Compact variant of DotIndicatorView3 that swaps in its own dot drawables, a lower dimmed alpha
 * of 0.32 instead of 0.6, and fixed padding around the dots.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class CompactDotIndicator extends DotIndicatorView3 {
   @Override
   public int getDotIndicatorBackground() {
      return R.drawable.cjw;
   }

   @Override
   public float getDotIndicatorBackgroundAlpha() {
      return 0.32F;
   }

   @Override
   public int getDotIndicatorSelectedBackground() {
      return R.drawable.cjv;
   }

   @Override
   public final void applyPadding() {
      int bottom = (int)DisplayUtils.dpToPxSystem(16.0F);
      int horizontal = (int)DisplayUtils.dpToPxSystem(66.0F);
      this.setPadding(horizontal, 0, horizontal, bottom);
   }

   public CompactDotIndicator(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }
}
