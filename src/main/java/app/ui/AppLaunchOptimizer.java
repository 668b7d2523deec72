/*
 * At launch, reads three feature flags and acts on each one that is on. The first starts startup
 * monitoring and installs a new ScrollHandlerImpl as the frame driver, and the second enables the
 * frame scheduler. The third schedules a system_launch_new task whose Threshold is built from two
 * configured long values.
 */
package app.ui;

public final class AppLaunchOptimizer {
    public static final int DEFAULT_FLAG = 0;

    public static final void applyOptimizations() {
        if ((Boolean) FeatureFlagA2.enabled.getValue()) {
            StartupMonitor.start();
            FrameScheduler.frameDriver = new ScrollHandlerImpl();
        }
        if ((Boolean) FeatureFlagB3.frameSchedulerEnabled.getValue()) {
            FrameScheduler.enabled = true;
        }
        if ((Boolean) FrameBalanceScopeFlags.enabled.getValue()) {
            FrameScheduler.INSTANCE.scheduleTask("system_launch_new", new Threshold(((Number) LaunchThresholdConfig.minThreshold.getValue()).longValue(), ((Number) FrameBalanceScopeFlags.scopeOptValue.getValue()).longValue()));
        }
    }
}
