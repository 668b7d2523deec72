/*
 * Exposes a PerformanceMonitor5 as a RenderMonitor. start and stop pass straight through. Each
 * render listener is wrapped in FpsCallbackAdapter or JsonCallbackAdapter before being added, so
 * FPS readings reach onRate and JSON reports trigger onTask.
 */
package app.ui;

public final class PerformanceMonitorAdapter implements RenderMonitor {
    public final PerformanceMonitor5 monitor;

    public PerformanceMonitorAdapter(PerformanceMonitor5 dh) {
        this.monitor = dh;
    }

    @Override
    public final void addStatListener(RenderStatListener statListener) {
        this.monitor.addFpsListener(new FpsCallbackAdapter(statListener));
    }

    @Override
    public final void addJsonCallback(RenderJsonCallback jsonCallback) {
        this.monitor.addJsonListener(new JsonCallbackAdapter(jsonCallback));
    }

    @Override
    public final void start() {
        this.monitor.start();
    }

    @Override
    public final void stop() {
        this.monitor.stop();
    }
}
