package app.ui;

/**
 * Adapter that wraps a {@link AnimationConfig4} and exposes it as
 * a {@link PerformanceTracker2} for the avatar overlay system.
 */
public final class AnimationCallbackAdapter implements PerformanceTracker2{

    public final AnimationConfig4 callback;

    /**
     * start maps to play and stop to pause. Each call passes straight through to the wrapped
     * config.
     */
    @Override
    public void start() {
        this.callback.play();
    }

    @Override
    public void stop() {
        this.callback.pause();
    }

    public AnimationCallbackAdapter(AnimationConfig4 callback) {
        this.callback = callback;
    }

}
