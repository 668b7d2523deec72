package app.ui;

public final class ActivityMonitor extends BaseMonitor {
    /**
     * Single shared instance; MonitorSetInitializer adds this one.
     */
    public static final ActivityMonitor instance = new ActivityMonitor();

    @Override
    public final ResourceKind kind() {
        return ScenarioType.Activity;
    }

    @Override
    public final void onAttach() {
        ActivityMonitorRegistry.monitors.add(this);
    }

    @Override
    public final Object newSample() {
        return new ActivitySample();
    }

    @Override
    public final Object takeSample() {
        return new ActivitySample();
    }

    /**
     * Always false, so no two samples count as different.
     */
    @Override
    public final boolean isChanged(Object previous, Object current) {
        return false;
    }
}
