/*
 * Countdown listener that starts a swipe-guide animation once the countdown ends, with no action
 * on start or on tick. On finish it builds a 300 ms integer animator running from 60 dp in pixels
 * to a lazily computed value, stores it in SwipeGuide's static field, attaches listeners tied to
 * the two views and starts it.
 */
package app.ui;

import Y.AAListenerS302S0100000_6;
import Y.AUListenerS238S0100000_2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public final class RankAnimationStarter implements CountdownListener {

    public final View firstView;
    public final View secondView;

    @Override
    public final void onTick(long time) {
    }

    @Override
    public final void onFinish() {
        SwipeGuide swipeGuide = SwipeGuide.INSTANCE;
        View view = this.firstView;
        View otherView = this.secondView;
        swipeGuide.getClass();

        // Both views are required, and a view with no context is skipped, since dp-to-pixel
        // conversion and animation depend on an attached view.
        if (view == null || otherView == null) return;
        if (view.getContext() == null) return;

        ValueAnimator animator = ValueAnimator.ofInt(
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(60)),
                ((Number) SwipeGuide.startValueLazy.getValue()).intValue()
        );
        // The animator lives in a shared static field, and later steps read it back from there
        // rather than using the local variable.
        SwipeGuide.valueAnimator = animator;

        if (animator != null) {
            animator.setDuration(300L);
        }

        ValueAnimator updateAnimator = SwipeGuide.valueAnimator;
        if (updateAnimator != null) {
            updateAnimator.addUpdateListener(new AUListenerS238S0100000_2(view, 0));
        }

        // The end listener for the second view is added to SwipeGuide.animator, a field separate
        // from valueAnimator, and only when that field is non-null.
        Animator animatorSet = SwipeGuide.animator;
        if (animatorSet != null) {
            animatorSet.addListener(new AAListenerS302S0100000_6(otherView, 1));
        }

        ValueAnimator startAnim = SwipeGuide.valueAnimator;
        if (startAnim != null) {
            startAnim.start();
        }
    }

    @Override
    public final void onStart() {
    }

    public RankAnimationStarter(View view, View view2) {
        this.firstView = view;
        this.secondView = view2;
    }
}
