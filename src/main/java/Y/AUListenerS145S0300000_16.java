/*
 * Drives two update animations selected by $t. The first squashes and bounces a scalable view
 * during the first half of a float animation and reports progress to an indicator layout; the
 * second tweens a colour on a gradient background. Targets arrive in l0, l1 and l2 in constructor
 * order.
 */
package Y;

import app.ui.AnchorIndicatorLayout;
import app.ui.BottomBannerHolder;
import app.ui.ScalableView2;
import app.ui.ViewAttachTracker;
import app.ui.ViewUtils;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class AUListenerS145S0300000_16 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;

    public AUListenerS145S0300000_16(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged update bodies runs
        switch (this.$t) {
            case 0:
                AUListenerS145S0300000_16.onAnimationUpdate$0((AUListenerS145S0300000_16) this, valueAnimator);
                return;
            case 1:
                AUListenerS145S0300000_16.onAnimationUpdate$1((AUListenerS145S0300000_16) this, valueAnimator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationUpdate$0(AUListenerS145S0300000_16 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        View view = (View) listener.l0;
        ScalableView2 scalableView2 = (ScalableView2) listener.l1;
        // In the first half, f2 = 2v runs from 0 to 1 and the scale falls from 1 to 0. Both views
        // move by a piecewise offset: 0 up to 10, back to -5 at f2 = 0.5, up to 10 at f2 = 0.8,
        // then down to 0. For v = 0.35, f2 = 0.7 takes the third branch, giving scale 0.3 and
        // offset (0.7 - 0.6) * 50 = 5. The branch edges meet, so the offset has no jumps.
        if (floatValue <= 0.5f) {
            float f2 = floatValue * 2;
            float f3 = 1 - f2;
            scalableView2.setScale(f3);
            if (f2 < 0.2f) {
                float f4 = 50.0f * f2;
                ViewUtils.setViewTranslationY(view, f4);
                ViewAttachTracker.track(scalableView2);
                scalableView2.setTranslationY(f4);
            } else if (0.2f <= f2 && f2 <= 0.5f) {
                float f5 = (0.4f - f2) * 50.0f;
                ViewUtils.setViewTranslationY(view, f5);
                ViewAttachTracker.track(scalableView2);
                scalableView2.setTranslationY(f5);
            } else if (0.5f <= f2 && f2 <= 0.8f) {
                float f6 = (f2 - 0.6f) * 50.0f;
                ViewUtils.setViewTranslationY(view, f6);
                ViewAttachTracker.track(scalableView2);
                scalableView2.setTranslationY(f6);
            } else {
                float f7 = 50.0f * f3;
                ViewUtils.setViewTranslationY(view, f7);
                ViewAttachTracker.track(scalableView2);
                scalableView2.setTranslationY(f7);
            }
        } else {
            // After the midpoint only l0's offset is reset to 0, and this listener no longer
            // updates the scalable view's scale or offset.
            ViewUtils.setViewTranslationY(view, 0.0f);
        }
        ((AnchorIndicatorLayout) listener.l2).setProgress((View) listener.l0, floatValue);
    }

    public static final void onAnimationUpdate$1(AUListenerS145S0300000_16 listener, ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        View view = (View) listener.l0;
        if (view != null) {
            ((BottomBannerHolder) listener.l1).getClass();
            Drawable drawable = (Drawable) listener.l2;
            // Only a GradientDrawable is recoloured with the animated int; any other drawable is
            // set as the background unchanged.
            if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(intValue);
            }
            view.setBackground(drawable);
        }
    }
}
