/*
 * Moves one view by each frame's integer animated value, negated when invert is set. The branch
 * given at construction picks one of two update routines, and in the code here both do the same
 * thing.
 */
package Y;

import app.ui.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

public class AUListenerS74S0110000_5 implements ValueAnimator.AnimatorUpdateListener {
    public final int branch;
    public boolean invert;
    public Object view;

    public AUListenerS74S0110000_5(View view, boolean invert, int branch) {
        this.branch = branch;
        this.view = view;
        this.invert = invert;
    }

    private final void onAnimationUpdate$0(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                // With invert set, a frame value of 30 becomes an offset of -30.0f. Without it, 30
                // is passed as is. Non-Integer values are skipped, so an animator that yields
                // floats moves nothing.
                ViewUtils5.offsetView((View) this.view, this.invert ? (-1.0f) * num.intValue() : num.intValue());
            }
        }
    }

    private final void onAnimationUpdate$1(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Integer) {
            Integer num = (Integer) animatedValue;
            if (num != null) {
                ViewUtils5.offsetView((View) this.view, this.invert ? (-1.0f) * num.intValue() : num.intValue());
            }
        }
    }

    // Dispatches to the variant chosen at construction.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any branch other than 0 or 1 makes every update do nothing.
        switch (this.branch) {
            case 0:
                onAnimationUpdate$0(valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(valueAnimator);
                return;
            default:
                return;
        }
    }
}
