/*
 * Animator update listener that fades a GradientDrawable's fill by turning the animated float into
 * alpha over a fixed RGB color.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class ColorAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final GradientDrawable drawable;
  public final int red;
  public final int green;
  public final int blue;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        float value = (float)animatedValue;
        // The value is expected in 0..1 and is truncated, so 0.5 gives 127 and 1.0 gives 255.
        int alpha = (int)(value * (float)255);
        this.drawable.setColor(Color.argb(alpha, this.red, this.green, this.blue));
    }


    public ColorAlphaListener(GradientDrawable drawable, int red, int green, int blue) {

        this.drawable = drawable;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

}
