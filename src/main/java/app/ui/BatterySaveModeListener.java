/*
 * Adds or clears the batterySaveMode downgrade reason. When saving mode is enabled the reason is
 * added, state refreshed and the downgrade applied. When it is disabled the reason is removed and
 * state is only refreshed.
 */
package app.ui;

public final class BatterySaveModeListener implements BiCallback {
    @Override
    public void onStateChanged(Object sender, Object state) {
        BatterySaveModeState sampleState = (BatterySaveModeState) state;
        if (sampleState.enabled) {
            LiveHeadAnimDowngradeManager.downgradeReasons.add("batterySaveMode");
            LiveHeadAnimDowngradeManager.updateState();
            LiveHeadAnimDowngradeManager.applyDowngrade();
        } else {
            LiveHeadAnimDowngradeManager.downgradeReasons.remove("batterySaveMode");
            LiveHeadAnimDowngradeManager.updateState();
        }
    }
}
