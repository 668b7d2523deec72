/*
 * Forwards the ResDash monitor name to the scheduler's resource-change hook, ignoring sender and
 * state.
 */
package app.ui;

/**
 * DASH 触发器
 */
public final class ResDashTrigger implements BiCallback {
    @Override
    public void onStateChanged(Object sender, Object state) {
        TaskScheduler3.onResourceStateChange(MonitorKind.ResDash.name());
    }
}
