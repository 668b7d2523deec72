/*
 * Fills a FrameLayout with a single full-width Space whose height depends on
 * CoinTaskDialog.layoutVariant and on showCloseButton. The constructor passes theme attribute
 * R.attr.x3 as the default style and builds the spacer once.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Space;

import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomSpaceView extends FrameLayout {
   public boolean showCloseButton;

   public BottomSpaceView(Context context, AttributeSet attrs) {
      super(context, attrs, R.attr.x3);
      this.rebuildSpace();
      this.showCloseButton = true;
   }

   /**
    * Removes the previous child before adding a new Space, so repeated calls never stack spacers.
    * The height is 48 dp with the close button, 28 dp without it, and 24 dp whenever layoutVariant
    * is 0.
    */
   public final void rebuildSpace() {
      RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null);
      this.removeAllViews();
      Space space = new Space(this.getContext());
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, 0);
      int height;
      if (CoinTaskDialog.layoutVariant != 0) {
         if (this.showCloseButton) {
            height = DimensionUtils.toPixelInt(DpConverter.dpToPx(48));
         } else {
            height = DimensionUtils.toPixelInt(DpConverter.dpToPx(28));
         }
      } else {
         height = DimensionUtils.toPixelInt(DpConverter.dpToPx(24));
      }

      params.height = height;
      ViewUtils.applyLayoutParams(space, params);
      this.addView(space);
   }

   public final boolean getShowCloseButton$tux_theme_release() {
      return this.showCloseButton;
   }

   /**
    * Only stores the flag; the spacer keeps its height until rebuildSpace runs again.
    */
   public final void setShowCloseButton$tux_theme_release(boolean showCloseButton) {
      this.showCloseButton = showCloseButton;
   }
}
