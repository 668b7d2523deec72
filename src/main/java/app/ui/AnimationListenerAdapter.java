package app.ui;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

/**
 * No-op frame callbacks so subclasses override only the events they handle.
 */
public class AnimationListenerAdapter implements AnimationFrameCallback {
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
    public void onAnimationFrame(AnimatedDrawable2 animatedDrawable2, int i) {
    }
}
