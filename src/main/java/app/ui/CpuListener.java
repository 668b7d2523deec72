/*
 * Adds or clears the cpu downgrade reason. A Critical CPU sample adds it, refreshes state and
 * applies the downgrade. Any other level removes the reason and only refreshes state.
 */
package app.ui;

public final class CpuListener implements CpuStateObserver {
    @Override
    public void onStateChanged(Object sender, Object state) {
        MonitorSample levelState = (MonitorSample) state;
        if (levelState.pressureLevel == PressureLevel.Critical) {
            LiveHeadAnimDowngradeManager.downgradeReasons.add("cpu");
            LiveHeadAnimDowngradeManager.updateState();
            LiveHeadAnimDowngradeManager.applyDowngrade();
        } else {
            LiveHeadAnimDowngradeManager.downgradeReasons.remove("cpu");
            LiveHeadAnimDowngradeManager.updateState();
        }
    }
}
