package app.ui;

import android.animation.Animator;

/**
 * Animator listener that, on the first animation end, re-configures the
 * animation to play only the second half of the frame range, repeating
 * indefinitely. A cancel re-arms it.
 */
public final class PulseAnimatorListener implements Animator.AnimatorListener {

    /** When {@code true}, the next animation-end event switches to the repeating half. */
    public boolean repeatPending;

    /** Animation view that will be configured for the repeating playback. */
    public final FrameAnimationView animationView;

    public PulseAnimatorListener(FrameAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
        this.repeatPending = true;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // A cancelled run re-arms the switch, so the next end restarts in looping mode again.
        repeatPending = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only the first end after arming switches the range. Later ends do nothing while
        // repeatPending stays false.
        if (repeatPending) {
            repeatPending = false;
            FrameAnimationView lottieAnimationView = animationView;
            float maxFrame = lottieAnimationView.getMaxFrame();
            // For example, maxFrame 60 gives minFrame 31, so the loop replays only the second
            // half.
            lottieAnimationView.setMinFrame((int) (maxFrame / 2) + 1);
            lottieAnimationView.setRepeatMode(1);
            // Count -1 gives the indefinite repeat promised by this class.
            lottieAnimationView.setRepeatCount(-1);
            animationView.playAnimation();
        }
    }
}
