/*
 * Gives every Fresco AnimationListener callback an empty body, so a subclass overrides only the
 * events it needs and inherits no-ops for the rest.
 */
package app.ui;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

/**
 * Not final and holds no state, so subclasses such as AnimationEndCallback can extend it and
 * override a single callback.
 */
public class AnimationListenerAdapter implements AnimationListener {
    @Override
    public void onAnimationReset(AnimatedDrawable2 animatedDrawable2) {
    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {
    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 animatedDrawable2) {
    }

    @Override
    public void onAnimationFrame(AnimatedDrawable2 animatedDrawable2, int frameNumber) {
    }
}
