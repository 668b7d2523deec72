/*
 * Animates a MaxHeightConstraintLayout's maximum height and reports how far the animation has come
 * to a SearchCardScrollController as a progress from 0 to 1. Kind 0 reports progress rising from
 * startValue toward endValue. Kind 1 reports it falling, reaching 0 at endValue.
 */
package Y;

import X.DarkModeChecker2;
import X.MaxHeightConstraintLayout;
import X.SearchCardScrollController;

import android.animation.ValueAnimator;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public Object host;
    public int endValue;
    public int startValue;
    public Object sink;

    public ProgressAnimatorListener(int startValue, MaxHeightConstraintLayout maxHeightConstraintLayout, int endValue, SearchCardScrollController searchCardScrollController, int kind) {
        this.kind = kind;
        this.startValue = startValue;
        this.host = maxHeightConstraintLayout;
        this.endValue = endValue;
        this.sink = searchCardScrollController;
    }

    public static final void updateHeightForward(ProgressAnimatorListener progressAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        // A null or non-Integer value falls back to startValue, so that frame sets the starting
        // height and reports the starting progress.
        int height = animatedValue instanceof Integer ? (animatedValue == null ? progressAnimatorListener.startValue : ((int)(((Integer)animatedValue)))) : progressAnimatorListener.startValue;
        DarkModeChecker2.setMaxHeight(height, (MaxHeightConstraintLayout)progressAnimatorListener.host);
        // Progress is the share of the way from startValue to endValue: start 200, end 600 and
        // height 400 give 0.5. Equal bounds report 1 instead of dividing by zero.
        float f = progressAnimatorListener.endValue == progressAnimatorListener.startValue ? 1.0f : ((float)(height - progressAnimatorListener.startValue)) / ((float)(progressAnimatorListener.endValue - progressAnimatorListener.startValue));
        ((SearchCardScrollController)progressAnimatorListener.sink).notifyProgress(f);
    }

    public static final void updateHeightBackward(ProgressAnimatorListener progressAnimatorListener, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        int height = animatedValue instanceof Integer ? (animatedValue == null ? progressAnimatorListener.startValue : ((int)(((Integer)animatedValue)))) : progressAnimatorListener.startValue;
        DarkModeChecker2.setMaxHeight(height, (MaxHeightConstraintLayout)progressAnimatorListener.host);
        // Progress is measured from endValue, so it is 1 when the height is startValue and 0 at
        // endValue: start 600, end 200 and height 500 give 0.75. Equal bounds report 0.
        float f = progressAnimatorListener.startValue == progressAnimatorListener.endValue ? 0.0f : ((float)(height - progressAnimatorListener.endValue)) / ((float)(progressAnimatorListener.startValue - progressAnimatorListener.endValue));
        ((SearchCardScrollController)progressAnimatorListener.sink).notifyProgress(f);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds other than 0 and 1 do nothing.
        switch(this.kind) {
            case 0: {
                ProgressAnimatorListener.updateHeightForward(this, valueAnimator);
                return;
            }
            case 1: {
                ProgressAnimatorListener.updateHeightBackward(this, valueAnimator);
            }
        }
    }
}
