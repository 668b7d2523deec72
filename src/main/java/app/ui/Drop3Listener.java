/*
 * Adds or clears the drop3 downgrade reason. A Critical sample adds it, refreshes state and
 * applies the downgrade. Any other level removes the reason and only refreshes state.
 */
package app.ui;

/**
 * drop3
 */
public final class Drop3Listener implements BiCallback {
    @Override
    public void onStateChanged(Object sender, Object state) {
        MonitorSample levelState = (MonitorSample) state;
        if (levelState.pressureLevel == PressureLevel.Critical) {
            LiveHeadAnimDowngradeManager.downgradeReasons.add("drop3");
            LiveHeadAnimDowngradeManager.updateState();
            LiveHeadAnimDowngradeManager.applyDowngrade();
        } else {
            LiveHeadAnimDowngradeManager.downgradeReasons.remove("drop3");
            LiveHeadAnimDowngradeManager.updateState();
        }
    }
}
