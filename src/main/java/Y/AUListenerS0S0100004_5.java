/*
 * Moves and scales the negative thumb of a slider on each animation frame. The position is
 * interpolated from (fromX, fromY) to (toX, toY) by the animated fraction, and the animated value
 * itself becomes the thumb's scale, so the animator must produce Float values. classId 0 drives a
 * ProgressSlider and classId 1 a NegativeProgressSeekBar, and both then invalidate the view so it
 * redraws. Other ids do nothing.
 */
package Y;

import ui.NegativeThumbState;
import app.ui.NegativeThumbDrawable;
import app.ui.ProgressSlider;
import app.ui.NegativeProgressSeekBar;

import android.animation.ValueAnimator;
import android.view.View;

public class AUListenerS0S0100004_5 implements ValueAnimator.AnimatorUpdateListener {
    public final int classId;
    public float fromX;
    public float toX;
    public float fromY;
    public float toY;
    public Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.classId;
        if (i == 0) {
            AUListenerS0S0100004_5.onAnimationUpdate$0(this, valueAnimator);
        } else if (i == 1) {
            AUListenerS0S0100004_5.onAnimationUpdate$1(this, valueAnimator);
        }
    }

    public AUListenerS0S0100004_5(float fromX, float toX, float fromY, float toY, Object target, int classId) {
        this.classId = classId;
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.target = target;
    }

    public static final void onAnimationUpdate$0(AUListenerS0S0100004_5 listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        // For example, fromX 10, toX 35 and fraction 0.5 give (35 - 10) * 0.5 = 12.5, cut to 12,
        // so x = 22.
        float fromX = listener.fromX;
        // Offsets are truncated to whole pixels.
        float x = fromX + (int) ((listener.toX - fromX) * animator.getAnimatedFraction());
        float fromY = listener.fromY;
        // The cast truncates toward zero, so fromY 0, toY -7 and fraction 0.5 give -3.5 cut to -3,
        // and y = -3.
        float y = fromY + (int) ((listener.toY - fromY) * animator.getAnimatedFraction());
        NegativeThumbState negativeThumbDrawable = ((ProgressSlider) listener.target).getNegativeThumbDrawable();
        // When the slider has no thumb drawable, the frame is skipped and nothing is invalidated.
        if (negativeThumbDrawable != null) {
            View view = (ProgressSlider) listener.target;
            negativeThumbDrawable.positionX = x;
            negativeThumbDrawable.scale = floatValue;
            negativeThumbDrawable.positionY = y;
            // Invalidation comes after all three fields are set, so the redraw sees position and
            // scale from the same frame.
            view.invalidate();
        }
    }

    /**
     * Follows the same steps as case 0, for the NegativeProgressSeekBar.
     */
    public static final void onAnimationUpdate$1(AUListenerS0S0100004_5 listener, ValueAnimator animator) {
        float floatValue = (Float) animator.getAnimatedValue();
        float fromX = listener.fromX;
        float x = fromX + (int) ((listener.toX - fromX) * animator.getAnimatedFraction());
        float fromY = listener.fromY;
        float y = fromY + (int) ((listener.toY - fromY) * animator.getAnimatedFraction());
        NegativeThumbDrawable negativeThumbDrawable = ((NegativeProgressSeekBar) listener.target).getNegativeThumbDrawable();
        if (negativeThumbDrawable != null) {
            View view = (NegativeProgressSeekBar) listener.target;
            negativeThumbDrawable.positionX = x;
            negativeThumbDrawable.scale = floatValue;
            negativeThumbDrawable.positionY = y;
            view.invalidate();
        }
    }
}
