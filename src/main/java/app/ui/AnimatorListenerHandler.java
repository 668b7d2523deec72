/*
 * One animator listener class serves several animations, and a kind code fixed at construction
 * picks the behaviour. Kinds 0 and 3 show the target's top view when the animation starts, and
 * kind 3 also resets the bottom view's translation to 0. Kinds 1, 2 and 4 hide a view and set its
 * alpha to 0 when the animation ends. Each kind casts the target to its own class, so the target
 * must match the kind. Other kind and callback pairs fall through to the parent class.
 */
package app.ui;

import android.animation.Animator;

public class AnimatorListenerHandler extends AnimatorListenerStub {
    public final int kind;
    public Object target;

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                // Visibility 0 is the Android VISIBLE constant. The view is shown as soon as the
                // animation starts, so its first frame can be seen.
                ViewUtils5.setVisibility(0, ((RankEntranceBaseAnimator) this.target).topView);
                return;
            case 3:
                ViewUtils5.setVisibility(0, ((RankEntranceBaseAnimator) this.target).topView);
                ViewUtils5.setTranslation(0.0f, ((RankEntranceBaseAnimator) this.target).bottomView);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 1:
                // Value 8 is the Android GONE constant. Setting alpha to 0 as well means the view
                // starts from transparent if it is shown again.
                ViewUtils5.setVisibility(8, ((EnterRankProcessor) this.target).topView);
                ViewUtils5.setViewAlpha(((EnterRankProcessor) this.target).topView, 0.0f);
                return;
            case 2:
                ViewUtils5.setViewVisibility(((EnterRankProcessor) this.target).bottomView, 8);
                ViewUtils5.setAlpha(0.0f, ((EnterRankProcessor) this.target).bottomView);
                return;
            case 4:
                ViewUtils5.setViewVisibility(((RankHintAnimator) this.target).bottomView, 8);
                ViewUtils5.setAlpha(0.0f, ((RankHintAnimator) this.target).bottomView);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    public AnimatorListenerHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
