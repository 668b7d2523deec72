/*
 * Animation update listener that moves a comment long-press panel. Each update sets a guideline
 * end from the animated integer and computes the root view's top as that value plus two fixed
 * offsets. Body 0 always sets the top and never to less than maxTop, using maxTop as the floor.
 * Body 1 moves the root only while the computed top is greater than maxTop and leaves it alone
 * otherwise.
 */
package Y;

import X.ConstraintGuidelineHolder;
import X.ViewVisibilityHelper4;

import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;

public class AUListenerS18S0102000_14 implements ValueAnimator.AnimatorUpdateListener {

    /* selects which of the update bodies runs */
    public final int $t;

    public Object l0;

    /**
     * i1 and i2 are fixed offsets added to the animated value to give the root's top.
     */
    public int i1;

    public int i2;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.$t) {
            case 0:
                Object animatedValue = valueAnimator.getAnimatedValue();
                // An animated value that is null or not an Integer falls back to 0.
                if (!(animatedValue instanceof Integer)) {
                    animatedValue = null;
                }
                Integer num = (Integer) animatedValue;
                int intValue = num != null ? num.intValue() : 0;
                ConstraintGuidelineHolder guideline = ((CommentLongPressFragment) this.l0).contentView;
                if (guideline != null) {
                    guideline.setGuidelineEnd(intValue);
                }
                // For example, value 100 with i1 20 and i2 30 gives top 150; with maxTop 200 the
                // root is set to 200.
                int top = intValue + this.i1 + this.i2;
                CommentLongPressFragment fragment = (CommentLongPressFragment) this.l0;
                int maxTop = fragment.maxTop;
                if (top > maxTop) {
                    View rootView = fragment.rootView;
                    if (rootView != null) {
                        ViewVisibilityHelper4.setViewTop(top, rootView);
                    }
                    return;
                } else {
                    View rootView = fragment.rootView;
                    if (rootView != null) {
                        // Tops no greater than maxTop are held at maxTop, so the root stops at
                        // that bound.
                        ViewVisibilityHelper4.setViewTop(maxTop, rootView);
                        return;
                    }
                    return;
                }
            case 1:
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                if (!(animatedValue2 instanceof Integer)) {
                    animatedValue2 = null;
                }
                Integer num2 = (Integer) animatedValue2;
                int intValue2 = num2 != null ? num2.intValue() : 0;
                ConstraintGuidelineHolder guideline2 = ((CommentLongPressFragment) this.l0).contentView;
                if (guideline2 != null) {
                    guideline2.setGuidelineEnd(intValue2);
                }
                int top2 = intValue2 + this.i1 + this.i2;
                CommentLongPressFragment fragment2 = (CommentLongPressFragment) this.l0;
                // Unlike body 0, a top of at most maxTop leaves the root where it is; for example,
                // top 150 with maxTop 200 changes nothing here.
                if (top2 > fragment2.maxTop) {
                    View rootView2 = fragment2.rootView;
                    if (rootView2 != null) {
                        ViewVisibilityHelper4.setViewTop(top2, rootView2);
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    public AUListenerS18S0102000_14(CommentLongPressFragment commentLongPressFragment, int i, int i2, int i3) {
        this.$t = i3;
        this.l0 = commentLongPressFragment;
        this.i1 = i;
        this.i2 = i2;
    }
}
