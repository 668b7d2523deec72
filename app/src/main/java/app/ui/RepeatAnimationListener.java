/*
 * Narrows a Lottie animation's playback window each time the animation repeats, so every loop
 * after the first plays only from minProgress to the end.
 */
package app.ui;

import com.airbnb.lottie.LottieAnimationView;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatAnimationListener extends AnimatorListenerAdapter {
    public final LottieAnimationView lottieView;
    public final float minProgress;

    public RepeatAnimationListener(LottieAnimationView lottieView, float minProgress) {
        this.lottieView = lottieView;
        this.minProgress = minProgress;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
        // The maximum stays at 1.0 and only the lower bound changes. For example, a minProgress of
        // 0.4 replays just the last 60% of the animation on each repeat.
        this.lottieView.setMinAndMaxProgress(this.minProgress, 1.0f);
    }
}
