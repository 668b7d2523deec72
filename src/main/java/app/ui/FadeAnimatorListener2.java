/*
 * Animator listener for a single view. It makes the view visible when the animation starts. At the
 * end, it pins the view's translationY to the stored final value and reports endValue to the
 * owner's onScrollTick. Cancel and repeat do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class FadeAnimatorListener2 implements Animator.AnimatorListener {
    public final float endTranslationY;
    public final float endValue;
    public final SurpriseCouponPopCardView owner;
    public final View v;

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        ViewUtils5.setVisibility(0, this.v);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On Android a cancelled animator still reaches onAnimationEnd, so this final position and
        // the owner callback apply after cancellation too.
        ViewUtils5.setTranslationY(this.v, this.endTranslationY);
        this.owner.onScrollTick(this.endValue);
    }

    public FadeAnimatorListener2(View view, float f, SurpriseCouponPopCardView surpriseCouponPopCardView, float f2) {
        this.v = view;
        this.endTranslationY = f;
        this.owner = surpriseCouponPopCardView;
        this.endValue = f2;
    }
}
