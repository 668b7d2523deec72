/*
 * Drives chains of transition steps from one animator's fraction. The branch picks both the
 * routine and the concrete types that primary and secondary are cast to. Each routine calls its
 * steps in a fixed order, passing the same fraction with 0 and size as the remaining arguments.
 * Branches 4 to 7 also slide and fade a panel target directly. Even branches from 4 up run
 * onRevertInternal and odd ones run onProgressInternal; branch 0 progresses and branches 1 to 3
 * revert.
 */
package Y;

import app.ui.FadeSlideTransition;
import app.ui.FilterPanelTransition;
import app.ui.ReversibleTransition;
import app.ui.SlideInTransition;
import app.ui.TaggedTransition;
import app.ui.TimedFadeTransition;
import app.ui.TransitionStep;
import app.ui.ViewUtils5;

import android.animation.ValueAnimator;

public class AUListenerS66S0201000_32 implements ValueAnimator.AnimatorUpdateListener {
    public final int branch;
    /**
     * Passed as the last argument to every step call. In branches 4 to 7 it is also the full
     * translation distance.
     */
    public int size;
    public Object secondary;
    public Object primary;

    /**
     * The argument order differs from the field order: i is size, obj is secondary, obj2 is
     * primary and i2 is branch.
     */
    public AUListenerS66S0201000_32(int i, Object obj, Object obj2, int i2) {
        this.branch = i2;
        this.size = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * The primary transition's target is advanced first, then the primary transition itself, then
     * the secondary step. Primary and secondary are cast and dereferenced with no null check, so
     * both must be set for branches 0 to 3.
     */
    private final void onAnimationUpdate$0(ValueAnimator valueAnimator) {
        ((TaggedTransition) this.primary).target.onProgressInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((TaggedTransition) this.primary).onProgressInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((TransitionStep) this.secondary).onProgressInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
    }

    /**
     * The same order as branch 0, but every step reverts instead of progressing.
     */
    private final void onAnimationUpdate$1(ValueAnimator valueAnimator) {
        ((TaggedTransition) this.primary).target.onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((TaggedTransition) this.primary).onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((TransitionStep) this.secondary).onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
    }

    /**
     * This matches branch 1 except that primary is cast to SlideInTransition.
     */
    private final void onAnimationUpdate$2(ValueAnimator valueAnimator) {
        ((SlideInTransition) this.primary).target.onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((SlideInTransition) this.primary).onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((TransitionStep) this.secondary).onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
    }

    /**
     * This matches branch 1 except that primary is cast to FadeSlideTransition.
     */
    private final void onAnimationUpdate$3(ValueAnimator valueAnimator) {
        ((FadeSlideTransition) this.primary).target.onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((FadeSlideTransition) this.primary).onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
        ((TransitionStep) this.secondary).onRevertInternal(valueAnimator.getAnimatedFraction(), 0, this.size);
    }

    private final void onAnimationUpdate$4(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int size = this.size;
        // The panel's pairedStep may be null and is then skipped; it always runs before the
        // panel's own movement.
        TransitionStep pairedStep = ((FilterPanelTransition) this.secondary).pairedStep;
        if (pairedStep != null) {
            pairedStep.onRevertInternal(animatedFraction, 0, size);
        }
        // The target slides from 0 out to size and fades from opaque to clear. With size 200 and
        // fraction 0.25, the translation is 50 and the alpha is 0.75.
        ViewUtils5.translateView(((FilterPanelTransition) this.secondary).target, size * animatedFraction);
        ViewUtils5.fadeView(((FilterPanelTransition) this.secondary).target, 1 - animatedFraction);
        // Here primary is null-checked, unlike in branches 0 to 3, so this branch may be built
        // without a primary step.
        TransitionStep transitionStep = (TransitionStep) this.primary;
        if (transitionStep != null) {
            transitionStep.onRevertInternal(animatedFraction, 0, size);
        }
    }

    private final void onAnimationUpdate$5(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int size = this.size;
        TransitionStep pairedStep = ((FilterPanelTransition) this.secondary).pairedStep;
        if (pairedStep != null) {
            pairedStep.onProgressInternal(animatedFraction, 0, size);
        }
        // This is the mirror of branch 4. The translation runs from size back to 0 while alpha
        // rises with the fraction. With size 200 and fraction 0.25, the translation is 150 and the
        // alpha is 0.25. At fraction 1 the target sits at 0 and is fully opaque.
        ViewUtils5.translateView(((FilterPanelTransition) this.secondary).target, size + -size * animatedFraction);
        ViewUtils5.fadeView(((FilterPanelTransition) this.secondary).target, animatedFraction);
        TransitionStep transitionStep = (TransitionStep) this.primary;
        if (transitionStep != null) {
            transitionStep.onProgressInternal(animatedFraction, 0, size);
        }
    }

    /**
     * This has the same steps and order as branch 4, with secondary cast to TimedFadeTransition.
     */
    private final void onAnimationUpdate$6(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int size = this.size;
        TransitionStep pairedStep = ((TimedFadeTransition) this.secondary).pairedStep;
        if (pairedStep != null) {
            pairedStep.onRevertInternal(animatedFraction, 0, size);
        }
        ViewUtils5.translateView(((TimedFadeTransition) this.secondary).target, size * animatedFraction);
        ViewUtils5.fadeView(((TimedFadeTransition) this.secondary).target, 1 - animatedFraction);
        TransitionStep transitionStep = (TransitionStep) this.primary;
        if (transitionStep != null) {
            transitionStep.onRevertInternal(animatedFraction, 0, size);
        }
    }

    /**
     * This has the same steps and order as branch 5, with secondary cast to TimedFadeTransition.
     */
    private final void onAnimationUpdate$7(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        int size = this.size;
        TransitionStep pairedStep = ((TimedFadeTransition) this.secondary).pairedStep;
        if (pairedStep != null) {
            pairedStep.onProgressInternal(animatedFraction, 0, size);
        }
        ViewUtils5.translateView(((TimedFadeTransition) this.secondary).target, size + -size * animatedFraction);
        ViewUtils5.fadeView(((TimedFadeTransition) this.secondary).target, animatedFraction);
        TransitionStep transitionStep = (TransitionStep) this.primary;
        if (transitionStep != null) {
            transitionStep.onProgressInternal(animatedFraction, 0, size);
        }
    }

    /**
     * Nothing is translated or faded here. The ReversibleTransition itself is reverted between its
     * optional paired step and the optional primary step.
     */
    private final void onAnimationUpdate$8(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        TransitionStep pairedStep = ((ReversibleTransition) this.secondary).pairedStep;
        if (pairedStep != null) {
            pairedStep.onRevertInternal(animatedFraction, 0, this.size);
        }
        ((ReversibleTransition) this.secondary).onRevertInternal(animatedFraction, 0, this.size);
        TransitionStep transitionStep = (TransitionStep) this.primary;
        if (transitionStep != null) {
            transitionStep.onRevertInternal(animatedFraction, 0, this.size);
        }
    }

    /**
     * This is the progress counterpart of branch 8, with the same null-guarded order.
     */
    private final void onAnimationUpdate$9(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        TransitionStep pairedStep = ((ReversibleTransition) this.secondary).pairedStep;
        if (pairedStep != null) {
            pairedStep.onProgressInternal(animatedFraction, 0, this.size);
        }
        ((ReversibleTransition) this.secondary).onProgressInternal(animatedFraction, 0, this.size);
        TransitionStep transitionStep = (TransitionStep) this.primary;
        if (transitionStep != null) {
            transitionStep.onProgressInternal(animatedFraction, 0, this.size);
        }
    }

    // Dispatches to the variant chosen at construction.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Branch values outside 0 to 9 make updates do nothing.
        switch (this.branch) {
            case 0:
                onAnimationUpdate$0(valueAnimator);
                return;
            case 1:
                onAnimationUpdate$1(valueAnimator);
                return;
            case 2:
                onAnimationUpdate$2(valueAnimator);
                return;
            case 3:
                onAnimationUpdate$3(valueAnimator);
                return;
            case 4:
                onAnimationUpdate$4(valueAnimator);
                return;
            case 5:
                onAnimationUpdate$5(valueAnimator);
                return;
            case 6:
                onAnimationUpdate$6(valueAnimator);
                return;
            case 7:
                onAnimationUpdate$7(valueAnimator);
                return;
            case 8:
                onAnimationUpdate$8(valueAnimator);
                return;
            case 9:
                onAnimationUpdate$9(valueAnimator);
                return;
            default:
                return;
        }
    }
}
