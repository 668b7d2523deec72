/*
 * Finishes an animation of a view's alpha and height. When the animator set ends, this listener
 * detaches itself and the value animator's update listeners. It then sets the view to its target
 * alpha and visibility, restores its height and clears one loading flag on the survey state. Every
 * value is captured in the constructor, so one instance serves a single animation run.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final /* synthetic */ AnimatorSet $animatorSet;
    public final /* synthetic */ ValueAnimator $animator;
    public final /* synthetic */ View $view;
    public final /* synthetic */ float $toAlpha;
    public final /* synthetic */ int $visibility;
    public final /* synthetic */ Integer $originalHeight;
    public final /* synthetic */ boolean $isTop;
    public final /* synthetic */ FeelgoodSurveyState $this_feelgoodFullCard;

    public AnimatorEndListener(AnimatorSet animatorSet, ValueAnimator valueAnimator, View view, float f, int i, Integer num, boolean z, FeelgoodSurveyState feelgoodSurveyState) {
        this.$animatorSet = animatorSet;
        this.$animator = valueAnimator;
        this.$view = view;
        this.$toAlpha = f;
        this.$visibility = i;
        this.$originalHeight = num;
        this.$isTop = z;
        this.$this_feelgoodFullCard = feelgoodSurveyState;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Removing itself and the update listeners means a reused set or animator will not run
        // this cleanup again or keep changing the view after the end.
        this.$animatorSet.removeListener(this);
        this.$animator.removeAllUpdateListeners();
        ViewHelper.setAlpha(this.$view, this.$toAlpha);
        ViewHelper.setVisibility(this.$visibility, this.$view);
        ViewGroup.LayoutParams layoutParams = this.$view.getLayoutParams();
        if (layoutParams != null) {
            Integer num = this.$originalHeight;
            // A null originalHeight falls back to -2, which is
            // ViewGroup.LayoutParams.WRAP_CONTENT.
            layoutParams.height = num != null ? num.intValue() : -2;
        }
        this.$view.requestLayout();
        // isTop chooses which of the two loading flags to clear; only one is reset per run.
        if (this.$isTop) {
            this.$this_feelgoodFullCard.isTopLoading = false;
        } else {
            this.$this_feelgoodFullCard.isBottomLoading = false;
        }
    }
}
