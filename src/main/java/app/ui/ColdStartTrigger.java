/*
 * Forwards the ColdStart scenario name to the scheduler's resource-change hook, ignoring sender
 * and state.
 */
package app.ui;

/**
 * 冷启动触发器
 */
public final class ColdStartTrigger implements BiCallback {
    @Override
    public void onStateChanged(Object sender, Object state) {
        TaskScheduler3.onResourceStateChange(ScenarioType.ColdStart.name());
    }
}
