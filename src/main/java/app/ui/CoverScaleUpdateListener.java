/*
 * Animator update listener that rescales the host fragment's cover image on each frame, moving
 * from defScale toward startScale as the animated value goes from 0 to 1.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class CoverScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final ChangeCameraModeFragment host;
   public final float defScale;
   public final float startScale;

   public CoverScaleUpdateListener(ChangeCameraModeFragment host, float defScale, float startScale) {
      this.host = host;
      this.defScale = defScale;
      this.startScale = startScale;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      ImageView coverView = this.host.coverView;
      float from = this.defScale;
      // interpolates linearly between the two scales
      CornerRadiusUtil.applyScale(coverView, from + (this.startScale - from) * (Float) valueAnimator.getAnimatedValue());
   }
}
