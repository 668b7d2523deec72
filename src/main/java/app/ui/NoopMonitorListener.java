package app.ui;

import java.util.List;
import java.util.Map;

/**
 * Shared listener whose callbacks all do nothing. createNoopTracker returns it in place of a real
 * tracker.
 */
public final class NoopMonitorListener implements MonitorListener {
    public static final NoopMonitorListener INSTANCE = new NoopMonitorListener();

    @Override
    public final void onPause() {
    }

    @Override
    public final void setNames(List<String> list) {
    }

    @Override
    public final void setExtras(Map<String, String> extras) {
    }

    @Override
    public final void bindEvent(String event, ComponentSet componentSet) {
    }

    @Override
    public final void unbindEvent(String event, MonitorError error) {
    }

    @Override
    public final void removeEvent(String event) {
    }

    @Override
    public final void clear() {
    }
}
