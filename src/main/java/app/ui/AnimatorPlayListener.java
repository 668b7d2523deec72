/*
 * Animator listener that ties an animation's lifetime to the card. On start it begins playback of
 * the PlayableAnimationView, and on end it tells the GameDropsShortCardAgent to finish.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorPlayListener extends AnimatorListenerAdapter {
    public final GameDropsShortCardAgent agent;
    public final PlayableAnimationView animationView;

    public AnimatorPlayListener(PlayableAnimationView playableAnimationView, GameDropsShortCardAgent gameDropsShortCardAgent) {
        this.animationView = playableAnimationView;
        this.agent = gameDropsShortCardAgent;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd when a started animator is cancelled, so this runs for
        // cancelled runs as well as completed ones.
        this.agent.finishAnimation();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.animationView.playAnimation();
    }
}
