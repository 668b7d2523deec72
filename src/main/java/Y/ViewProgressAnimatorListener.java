/*
 * Feeds an animator's Float value into one of three drawing targets chosen by kind. Kind 0 stores
 * it as a BackgroundView2's progress and kind 1 as a RingProgressView's displayed progress, each
 * followed by invalidate() so the view redraws with the new value. Kind 2 crossfades a
 * ButtonHolder by lowering its alpha while raising its background alpha.
 */
package Y;

import X.BackgroundView2;
import X.ButtonHolder;
import X.RingProgressView;
import X.ViewUtils5;

import android.animation.ValueAnimator;

public class ViewProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public Object target;
    /**
     * For kinds 0 and 1, the fallback progress when the animated value is not a Float; for kind 2,
     * the scale applied to the background alpha.
     */
    public float maxValue;

    public ViewProgressAnimatorListener(Object target, float maxValue, int kind) {
        this.kind = kind;
        this.target = target;
        this.maxValue = maxValue;
    }

    public static final void updateRingProgress(ViewProgressAnimatorListener viewProgressAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A null or non-Float value draws the ring at maxValue.
        float progress = animatedValue instanceof Float ? (animatedValue == null ? viewProgressAnimatorListener.maxValue : ((float)(((Float)animatedValue)))) : viewProgressAnimatorListener.maxValue;
        ((RingProgressView)viewProgressAnimatorListener.target).displayedProgress = progress;
        ((RingProgressView)viewProgressAnimatorListener.target).invalidate();
    }

    public static final void updateFade(ViewProgressAnimatorListener viewProgressAnimatorListener, ValueAnimator valueAnimator) {
        // Unlike the other routines, this one requires a Float value, and anything else fails the
        // cast.
        float progress = ((Float)valueAnimator.getAnimatedValue()).floatValue();
        // Alpha falls as the background alpha rises: progress 0.4 with maxValue 200 gives alpha
        // 0.6 and background alpha 80.
        if(((ButtonHolder)viewProgressAnimatorListener.target) != null) {
            ViewUtils5.setAlpha(((ButtonHolder)viewProgressAnimatorListener.target), 1.0f - progress);
        }

        if(((ButtonHolder)viewProgressAnimatorListener.target) != null) {
            ViewUtils5.setBackgroundAlpha(((ButtonHolder)viewProgressAnimatorListener.target), progress * viewProgressAnimatorListener.maxValue);
        }
    }

    public static final void updateBackgroundProgress(ViewProgressAnimatorListener viewProgressAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // As with the ring, a null or non-Float value shows the background at maxValue.
        float progress = animatedValue instanceof Float ? (animatedValue == null ? viewProgressAnimatorListener.maxValue : ((float)(((Float)animatedValue)))) : viewProgressAnimatorListener.maxValue;
        ((BackgroundView2)viewProgressAnimatorListener.target).progress = progress;
        ((BackgroundView2)viewProgressAnimatorListener.target).invalidate();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch(this.kind) {
            case 0: {
                ViewProgressAnimatorListener.updateBackgroundProgress(this, valueAnimator);
                return;
            }
            case 1: {
                ViewProgressAnimatorListener.updateRingProgress(this, valueAnimator);
                return;
            }
            case 2: {
            ViewProgressAnimatorListener.updateFade(this, valueAnimator);
            return;
        }
    }
}
}
