/*
 * Forwards the Activity scenario name to the scheduler's resource-change hook, ignoring sender and
 * state.
 */
package app.ui;

/**
 * Activity触发器
 */
public final class ActivityTrigger implements BiCallback {
    @Override
    public void onStateChanged(Object sender, Object state) {
        TaskScheduler3.onResourceStateChange(ScenarioType.Activity.name());
    }
}
