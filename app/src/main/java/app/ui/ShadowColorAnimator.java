package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;
import kotlin.math.MathKt;

/**
 * Blends the text shadow color from fromColor to toColor. forward is always true, so the plain
 * animated fraction drives the blend.
 */
public final class ShadowColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final int fromColor;
    public final int toColor;
    public final boolean forward;

    public ShadowColorAnimator(int i, int i1, TextView view) {
        this.forward = true;
        this.textView = view;
        this.fromColor = i;
        this.toColor = i1;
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
        int i = fromColor;
        int i1 = toColor;
        float i2 = ((float)(i >> 24 & 0xFF)) / 255.0f;
        // RGB channels are converted to linear light with gamma 2.2, mixed there, then raised to
        // 1/2.2 to go back. Alpha is mixed linearly. This avoids the dark midpoint of mixing
        // gamma-encoded values directly.
        float i3 = (float)Math.pow(((float)(i >> 16 & 0xFF)) / 255.0f, 2.2);
        float i4 = (float)Math.pow(((float)(i >> 8 & 0xFF)) / 255.0f, 2.2);
        float i5 = (float)Math.pow(((float)(i & 0xFF)) / 255.0f, 2.2);
        float i6 = (float)Math.pow(((float)(i1 >> 16 & 0xFF)) / 255.0f, 2.2);
        float i7 = (float)Math.pow(((float)(i1 >> 8 & 0xFF)) / 255.0f, 2.2);
        float i8 = (float)Math.pow(((float)(i1 & 0xFF)) / 255.0f, 2.2);
        float i10 = (float)Math.pow((i3 + ((i6 - i3) * animatedFraction)), 0.45454545454545453) * 255.0f;
        float i11 = (float)Math.pow((i4 + ((i7 - i4) * animatedFraction)), 0.45454545454545453) * 255.0f;
        float i12 = (float)Math.pow((i5 + ((i8 - i5) * animatedFraction)), 0.45454545454545453) * 255.0f;
        i2 = i2 + (((((float)(i1 >> 24 & 0xFF)) / 255.0f) - i2) * animatedFraction);
        // Shadow radius 8, offset (0, 1). Channels are packed back into ARGB order.
        view.setShadowLayer(8, 0, 1, ((MathKt.roundToInt(i2 * 255.0f)) << 24) | ((MathKt.roundToInt(i10)) << 16) | ((MathKt.roundToInt(i11)) << 8) | (MathKt.roundToInt(i12)));
    }
}
