/*
 * PerformanceMonitor5 that does nothing. Every call is ignored, so added listeners never fire, and
 * getFrameRate reports 0. A caller that uses the frame rate as its sample rate, as
 * FluencyMonitor2's constructor does, would get 0.
 */
package app.ui;

import android.view.Window;

public final class NoOpPerformanceMonitor implements PerformanceMonitor5 {

    public NoOpPerformanceMonitor() {

    }

    @Override
    public final void start() {

    }

    @Override
    public final void stop() {

    }

    @Override
    public final void addFpsListener(FpsListener fpsListener) {

    }

    @Override
    public final void addFrameListener(FrameListener frameListener) {

    }

    @Override
    public final void attachWindow(Window window) {

    }

    @Override
    public final void addJsonListener(JsonListener jsonListener) {

    }

    @Override
    public final int getFrameRate() {
        return 0;
    }
}
