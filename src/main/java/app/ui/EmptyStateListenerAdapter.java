/*
 * Gives no-op bodies for the five PerfListener4 callbacks it implements. onInit and onStop are
 * final, so subclasses can override only onStart, onPerformanceUpdated and onPause.
 */
package app.ui;

public abstract class EmptyStateListenerAdapter implements PerfListener4 {
    @Override
    public final void onInit() {
    }

    @Override
    public void onStart(RoomFunctionHandle metricsHolder) {
    }

    @Override
    public void onPerformanceUpdated(RoomFunctionHandle metricsHolder, MetricsValue metricsValue) {
    }

    @Override
    public void onPause(RoomFunctionHandle metricsHolder) {
    }

    @Override
    public final void onStop() {
    }
}
