/*
 * Adds or clears the memory downgrade reason. A Critical memory sample adds it, refreshes state
 * and applies the downgrade. Any other level removes the reason and only refreshes state.
 */
package app.ui;

public final class MemoryPressureListener implements ResourceStateListener {
    @Override
    public void onStateChanged(Object sender, Object state) {
        MonitorSample levelState = (MonitorSample) state;
        if (levelState.pressureLevel == PressureLevel.Critical) {
            LiveHeadAnimDowngradeManager.downgradeReasons.add("memory");
            LiveHeadAnimDowngradeManager.updateState();
            LiveHeadAnimDowngradeManager.applyDowngrade();
        } else {
            LiveHeadAnimDowngradeManager.downgradeReasons.remove("memory");
            LiveHeadAnimDowngradeManager.updateState();
        }
    }
}
