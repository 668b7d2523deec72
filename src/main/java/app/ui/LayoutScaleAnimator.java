/*
 * Animation update listener that moves the wrapper frame from a captured start state toward a
 * resting state. On each frame it blends translation X toward 0, translation Y toward
 * endTranslationY, both scales toward 1 and the layout width toward the screen width. All of these
 * move linearly with the same progress value, and the start values are fixed at construction.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class LayoutScaleAnimator implements ValueAnimator.AnimatorUpdateListener {
   public final ScaleHolder holder;
   public final float startTranslationX;
   public final float startTranslationY;
   public final float endTranslationY;
   public final float startScaleX;
   public final float startScaleY;
   public final int startWidth;

   public LayoutScaleAnimator(ScaleHolder holder, float startTranslationX, float startTranslationY, float endTranslationY, float startScaleX, float startScaleY, int startWidth) {
      this.holder = holder;
      this.startTranslationX = startTranslationX;
      this.startTranslationY = startTranslationY;
      this.endTranslationY = endTranslationY;
      this.startScaleX = startScaleX;
      this.startScaleY = startScaleY;
      this.startWidth = startWidth;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The animator must produce Float values; a value of 0 gives the start values and 1 gives
      // the end values.
      float progress = (Float) animator.getAnimatedValue();
      FrameLayout wrapper = this.holder.getWrapper();
      float translationX = this.startTranslationX;
      float fromY = this.startTranslationY;
      float toY = this.endTranslationY;
      float scaleX = this.startScaleX;
      float scaleY = this.startScaleY;
      int width = this.startWidth;
      // A start of 100 at progress 0.25 gives 100 - 25 = 75.
      ViewUtils2.setTranslationX(wrapper, translationX - translationX * progress);
      ViewUtils2.setTranslationY(wrapper, fromY + (toY - fromY) * progress);
      // A start scale of 0.5 at progress 0.5 gives 0.75.
      ViewUtils2.setScaleX(wrapper, scaleX + (1.0F - scaleX) * progress);
      ViewUtils2.setScaleY(wrapper, scaleY + (1.0F - scaleY) * progress);
      ViewGroup.LayoutParams layoutParams = wrapper.getLayoutParams();
      // A width of 600 on a 1080-wide screen at progress 0.5 gives 840; the int cast drops any
      // fraction.
      layoutParams.width = (int)(width + (ScreenInfo.getScreenWidth() - width) * progress);
      ViewUtils2.updateLayoutParams(wrapper, layoutParams);
   }
}
