/*
 * Scales a DraweeImageView uniformly from a Float animator and passes each value to an optional
 * callback. The value is read from the animator stored at construction (l0), not from the one
 * passed to onAnimationUpdate. Case 0 raises the scale from f3 and case 1 from f4, each by the
 * distance between f3 and f4 times the value.
 */
package Y;

import X.DraweeImageView;
import X.ViewUtils5;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

public class AUListenerS0S0300002_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public float f3;
    public float f4;
    public Object l1;
    public Object l2;

    public AUListenerS0S0300002_2(ValueAnimator valueAnimator, float f, float f2, DraweeImageView draweeImageView, Function1 function1, int i) {
        this.$t = i;
        this.l0 = valueAnimator;
        this.f3 = f;
        this.f4 = f2;
        this.l1 = draweeImageView;
        this.l2 = function1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged listener bodies runs
        switch (this.$t) {
            case 0:
                Object animatedValue = ((ValueAnimator) this.l0).getAnimatedValue();
                // A non-Float animated value, including null, ends the update without touching the
                // view or the callback.
                if (animatedValue instanceof Float) {
                    Float f = (Float) animatedValue;
                    Float valueOf = Float.valueOf(f.floatValue());
                    if (valueOf != null) {
                        float floatValue = valueOf.floatValue();
                        float f2 = this.f3;
                        float f3 = this.f4;
                        // With f3 = 1, f4 = 1.2 and value 0.5, the scale is 1 + 0.2 * 0.5 = 1.1.
                        // Because the distance is absolute, the scale rises with the value
                        // whichever of f3 and f4 is larger.
                        float f4 = f2 + (Math.abs(f2 - f3) * floatValue);
                        DraweeImageView draweeImageView = (DraweeImageView) this.l1;
                        ViewUtils5.setScaleX(draweeImageView, f4);
                        ViewUtils5.setScaleY(draweeImageView, f4);
                        Function1 function1 = (Function1) this.l2;
                        // The callback receives the original Float object, and a null callback is
                        // skipped.
                        if (function1 != null) {
                            function1.invoke(f);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Object animatedValue2 = ((ValueAnimator) this.l0).getAnimatedValue();
                if (animatedValue2 instanceof Float) {
                    Float f5 = (Float) animatedValue2;
                    Float valueOf2 = Float.valueOf(f5.floatValue());
                    if (valueOf2 != null) {
                        float floatValue2 = valueOf2.floatValue();
                        float f6 = this.f3;
                        float f7 = this.f4;
                        // This case starts from f4 instead: f3 = 1.2, f4 = 1 and value 0.5 give 1
                        // + 0.2 * 0.5 = 1.1.
                        float f8 = f7 + (Math.abs(f6 - f7) * floatValue2);
                        DraweeImageView draweeImageView2 = (DraweeImageView) this.l1;
                        ViewUtils5.setScaleX(draweeImageView2, f8);
                        ViewUtils5.setScaleY(draweeImageView2, f8);
                        Function1 function12 = (Function1) this.l2;
                        if (function12 != null) {
                            function12.invoke(f5);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
