/*
 * Builds an animation pair for switching icons. The from icon is driven from 0 to 1 with an
 * elastic overshoot over 343 ms. At the same moment, the to icon is driven from 1 to 0 with
 * deceleration over 200 ms. The listener wrappers receive each animated value and start and end
 * events together with an integer code, and playTogether makes the whole set last as long as its
 * longer animator, 343 ms.
 */
package app.ui;

import listeners.AnimatorListenerWrapper;
import listeners.AnimatorUpdateListenerWrapper;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.tux.icon.TuxIconView;

public final class IconSwapAnimator implements IconSwapAnimatorFactory {
    @Override
    public AnimatorSet createAnimatorSet(TuxIconView from, TuxIconView to) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // Because of the elastic curve, the value overshoots slightly past 1 and oscillates before
        // settling at 1.
        animator.setInterpolator(new ElasticOutInterpolator());
        animator.setDuration(343);
        animator.addListener(new AnimatorListenerWrapper(from, 2));
        animator.addListener(new AnimatorListenerWrapper(from, 1));
        animator.addUpdateListener(new AnimatorUpdateListenerWrapper(from, 27));

        // This reverse animator ends 143 ms before the forward one, since both start together.
        ValueAnimator reverse = ValueAnimator.ofFloat(1.0f, 0.0f);
        reverse.setInterpolator(new DecelerateInterpolator(1.5f));
        reverse.setDuration(200);
        reverse.addListener(new AnimatorListenerWrapper(to, 4));
        reverse.addListener(new AnimatorListenerWrapper(to, 3));
        reverse.addUpdateListener(new AnimatorUpdateListenerWrapper(to, 26));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, reverse);
        return animatorSet;
    }
}
