/*
 * Writes each FPS reading straight into the given SlideTrackerConfig's fps field, replacing the
 * previous value.
 */
package app.ui;

/**
 * FPS监听 适配器
 */
public final class FpsListenerAdapter implements FpsListener {
    public final SlideTrackerConfig monitor;

    public FpsListenerAdapter(SlideTrackerConfig slideTrackerConfig) {
        this.monitor = slideTrackerConfig;
    }

    @Override
    public final void onFps(double fps) {
        this.monitor.fps = fps;
    }
}
