/*
 * Animation listener for a fade in an EditPublishBottomScene. A fade-in refreshes the share footer
 * when it starts. At the end, the listener runs the pending callback, clears the view's animation
 * and marks the scene's animation as ended; repeats do nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FadeAnimationListener2 implements Animation.AnimationListener {
    public final EditPublishBottomScene scene;
    public final boolean fadeIn;
    public final Pair<Boolean, Function0<Unit>> pendingAnimation;
    public final View view;

    public FadeAnimationListener2(
            final boolean fadeIn, final EditPublishBottomScene EditPublishBottomScene,
            final Pair<Boolean, ? extends Function0<Unit>> pendingAnimation,
            final View view) {
        this.fadeIn = fadeIn;
        this.scene = EditPublishBottomScene;
        // Unchecked cast that narrows the wildcard function type; only the pair's second element
        // is read here.
        this.pendingAnimation = (Pair<Boolean, Function0<Unit>>) (Pair) pendingAnimation;
        this.view = view;

    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The callback runs before the animation is cleared and before animationEnded is set, so
        // during the callback the flag still holds its earlier value.
        this.pendingAnimation.getSecond().invoke();
        this.view.clearAnimation();
        this.scene.animationEnded = true;
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        if (fadeIn) {
            this.scene.updateShareFooter(true);
        }
    }

}
