/*
 * Adapts one Android animator listener to two jobs chosen by kind. Kind 0 hides an
 * AtmosphereItemPresenter when the animation ends and then runs an optional Function0 held in
 * extra. Kind 1 writes a countdown value into a PromotionCountDownView when the animation starts.
 * Any other kind falls through to the adapter's empty defaults. Because target and extra are
 * untyped, they must hold the types each kind casts them to.
 */
package anim;

import app.ui.AtmosphereItemPresenter;
import app.ui.PromotionCountDownView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public class CombinedAnimatorEndStartListener extends AnimatorListenerAdapter {

    // Selects which set of callbacks this listener runs.
    public final int kind;
    public Object target;
    public Object extra;

    public CombinedAnimatorEndStartListener(Object arg1, Object arg2, int type) {
        this.kind = type;
        this.target = arg1;
        this.extra = arg2;
    }

    public static final void hideOnEnd(CombinedAnimatorEndStartListener adapter, Animator animation, boolean isReverse) {
        ((AtmosphereItemPresenter) adapter.target).setVisible(false);
        Function0 callback = (Function0) adapter.extra;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void startCountDown(CombinedAnimatorEndStartListener adapter, Animator animation) {
        adapter.callSuperOnAnimationStart(animation);
        // A null extra falls back to 1, so a kind 1 listener built without a value shows a count
        // of 1. A non-Long extra throws ClassCastException here.
        Long countDown = (Long) adapter.extra;
        ((PromotionCountDownView) adapter.target).setCountDownText(countDown != null ? countDown.longValue() : 1L);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        switch (this.kind) {
            case 0:
                hideOnEnd(this, animation, isReverse);
                return;
            default:
                super.onAnimationEnd(animation, isReverse);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 1:
                startCountDown(this, animation);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    private void callSuperOnAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
