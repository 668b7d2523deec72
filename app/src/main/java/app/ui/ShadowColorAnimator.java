/*
 * Animates a TextView's shadow colour between two ARGB colours. Each update takes the animator's
 * fraction and raises each colour's RGB channels to the power 2.2. It interpolates there, converts
 * back with the power 1/2.2 and interpolates alpha directly. The result is set as a shadow layer
 * with radius 8 and offset (0, 1).
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;
import kotlin.math.MathKt;

public final class ShadowColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final int fromColor;
    public final int toColor;
    public final boolean forward;

    public ShadowColorAnimator(int startColor, int endColor, TextView view) {
        // The constructor always sets forward, so the fraction is used as is; the else branch
        // would run the colours from end to start.
        this.forward = true;
        this.textView = view;
        this.fromColor = startColor;
        this.toColor = endColor;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedFraction;
        if(this.forward) {
            animatedFraction = animator.getAnimatedFraction();
        }
        else {
            animatedFraction = 1.0f - animator.getAnimatedFraction();
        }
        TextView view = textView;
        int startColor = fromColor;
        int endColor = toColor;
        // Alpha comes from the top byte and, unlike RGB, is not passed through the 2.2 power.
        float alpha = ((float)(startColor >> 24 & 0xFF)) / 255.0f;
        float startRed = (float)Math.pow(((float)(startColor >> 16 & 0xFF)) / 255.0f, 2.2);
        float startGreen = (float)Math.pow(((float)(startColor >> 8 & 0xFF)) / 255.0f, 2.2);
        float startBlue = (float)Math.pow(((float)(startColor & 0xFF)) / 255.0f, 2.2);
        float endRed = (float)Math.pow(((float)(endColor >> 16 & 0xFF)) / 255.0f, 2.2);
        float endGreen = (float)Math.pow(((float)(endColor >> 8 & 0xFF)) / 255.0f, 2.2);
        float endBlue = (float)Math.pow(((float)(endColor & 0xFF)) / 255.0f, 2.2);
        // 0.4545… is 1/2.2, which undoes the earlier power. Red from 0 to 255 at fraction 0.5
        // mixes to 0.5, and 0.5^(1/2.2) ≈ 0.73 gives about 186 rather than the plain midpoint 128.
        float red = (float)Math.pow((startRed + ((endRed - startRed) * animatedFraction)), 0.45454545454545453) * 255.0f;
        float green = (float)Math.pow((startGreen + ((endGreen - startGreen) * animatedFraction)), 0.45454545454545453) * 255.0f;
        float blue = (float)Math.pow((startBlue + ((endBlue - startBlue) * animatedFraction)), 0.45454545454545453) * 255.0f;
        alpha = alpha + (((((float)(endColor >> 24 & 0xFF)) / 255.0f) - alpha) * animatedFraction);
        // Each channel is rounded and packed back into an ARGB int in the order alpha, red, green,
        // blue.
        view.setShadowLayer(8, 0, 1, ((MathKt.roundToInt(alpha * 255.0f)) << 24) | ((MathKt.roundToInt(red)) << 16) | ((MathKt.roundToInt(green)) << 8) | (MathKt.roundToInt(blue)));
    }
}
