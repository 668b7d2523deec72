/*
 * Controller for horizontal fling feedback. notifyOffset sends drag offsets to the listener, and
 * startFling launches the settling animation. Both go through small deferred actions that are
 * skipped once destroy has run.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class FlingController implements RecorderEffectController {
    /**
     * The most recent fling animation. A new fling replaces this reference without cancelling the
     * earlier animator.
     */
    public ValueAnimator animator;
    public boolean destroyed;
    public FlingListener listener;

    @Override
    public final void setListener(FlingListener flingListener) {
        this.listener = flingListener;
    }

    @Override
    public final void notifyOffset(float offset) {
        FlingOffsetNotifier notifier = new FlingOffsetNotifier(this, offset);
        // Offsets arriving after destroy are dropped without reaching the listener.
        if (!this.destroyed) {
            notifier.invoke();
        }
    }

    @Override
    public final void startFling(float velocity, float offset, int width) {
        FlingAnimationInvoker invoker = new FlingAnimationInvoker(this, velocity, offset, width);
        if (!this.destroyed) {
            invoker.invoke();
        }
    }

    @Override
    public final void destroy() {
        // Cancels the current animation and blocks later offset and fling calls; nothing resets
        // destroyed, so this is final.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
        this.destroyed = true;
    }
}
