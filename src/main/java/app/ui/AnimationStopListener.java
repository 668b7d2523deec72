/*
 * Resets the holder's ad animation controller when an animation stops, and skips this when the
 * holder has no fragment; the other callbacks do nothing.
 */
package app.ui;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class AnimationStopListener implements AnimationFrameCallback {
    public final AdViewHolder owner;

    public AnimationStopListener(AdViewHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onAnimationStart(AnimatedDrawable2 drawable) {
    }

    @Override
    public final void onAnimationStop(AnimatedDrawable2 drawable) {
        if (owner.fragment != null) {
            ((AdAnimationController) (AdHostState) owner.fragment).reset();
        }
    }

    @Override
    public final void onAnimationRepeat(AnimatedDrawable2 drawable) {
    }

    @Override
    public final void onAnimationFrame(AnimatedDrawable2 drawable, int frame) {
    }
}
