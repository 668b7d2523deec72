/*
 * Per-frame listener for one bubble. It moves the view to the animated point, fades and scales it
 * in three phases of the animation fraction, and tilts it in two halves. Random directions chosen
 * at construction give each bubble its own tilt. It stops touching the view once recycleBubble
 * clears the plain tag or nulls bubbleView, and on the final frame it returns the view to
 * PeriscopeLayout for reuse.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

public final class BubbleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
  public final PeriscopeLayout periscopeLayout;
  public View bubbleView;
  public final int xDirection;
  public final int yDirection;

  public BubbleAnimatorUpdater(PeriscopeLayout periscopeLayout, View bubbleView) {
    this.periscopeLayout = periscopeLayout;
    this.bubbleView = bubbleView;
    // Each direction is +1 or -1 at random and stays fixed for this bubble's whole animation.
    xDirection = this.periscopeLayout.random.nextBoolean()? 1 : -1;
    yDirection = this.periscopeLayout.random.nextBoolean()? 1 : -1;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator updatedAnim) {
    // A cleared reference or null tag means the bubble was already recycled, so late frames are
    // ignored.
    if (bubbleView == null || this.bubbleView.getTag() == null) return;
    PointF pointF = (PointF) updatedAnim.getAnimatedValue();
    ViewUtils5.setTranslationX(this.bubbleView, pointF.x);
    ViewUtils5.setTranslationY(this.bubbleView, pointF.y);
    float animatedFraction = updatedAnim.getAnimatedFraction();
    // Up to 0.7, alpha rises from 0 to 0.7 and scale from 0.3 to 0.6; at fraction 0.35 alpha is
    // 0.35 and scale is 0.45.
    if (animatedFraction <= 0.7F) {
      ViewUtils5.setAlpha(this.bubbleView, 0.7F * (animatedFraction / 0.7F));
      float scaleValue = 0.3F + 0.3F * (animatedFraction / 0.7F);
      ViewUtils5.setScaleX(this.bubbleView, scaleValue);
      ViewUtils5.setScaleY(this.bubbleView, scaleValue);
    } else if (animatedFraction <= 0.8D) {
      // Between 0.7 and 0.8 the bubble holds steady at its peak alpha and scale.
      ViewUtils5.setAlpha(this.bubbleView, 0.7F);
      ViewUtils5.setScaleX(this.bubbleView, 0.6F);
      ViewUtils5.setScaleY(this.bubbleView, 0.6F);
    } else if (animatedFraction <= 1.0F) {
      // From 0.8 to 1, alpha falls from 0.7 to 0 while scale grows from 0.6 to 0.7; at 0.9 alpha
      // is 0.35 and scale is 0.65.
      ViewUtils5.setAlpha(this.bubbleView, 0.7F * (1.0F - (animatedFraction - 0.8F) / 0.2F));
      float scaleValue = 0.6F + 0.1F * ((animatedFraction - 0.8F) / 0.2F);
      ViewUtils5.setScaleX(this.bubbleView, scaleValue);
      ViewUtils5.setScaleY(this.bubbleView, scaleValue);
      // Only a fraction within 1e-10 of 1 counts as the end. The view is then recycled and the
      // rotation step is skipped.
      if (1 - animatedFraction < 1.0E-10) {
        this.periscopeLayout.recycleBubble(this.bubbleView);
        return;
      }
    }
    // The tilt reaches 20 degrees times xDirection at the halfway point, then adds up to 20 more
    // times yDirection. With x = 1 and y = -1, fraction 0.75 gives -10 + 20 = 10 degrees.
    if (animatedFraction <= 0.5F) {
      float rotation = animatedFraction / 0.5F * 20.0F * xDirection;
      ViewUtils5.setRotation(this.bubbleView, rotation);
    } else {
      float rotation = (animatedFraction - 0.5F) / 0.5F * 20.0F * yDirection + 20 * xDirection;
      ViewUtils5.setRotation(this.bubbleView, rotation);
    }
  }
}
