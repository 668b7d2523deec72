/*
 * Adds or clears the batteryLevel downgrade reason. A Critical level counts only while the device
 * is not charging, and then the reason is added, state refreshed and the downgrade applied.
 * Critical while charging, or any other level, removes the reason and only refreshes state.
 */
package app.ui;

/**
 * 电量
 */
public final class BatteryLevelListener implements BatteryLevelCallback {
    @Override
    public void onStateChanged(Object sender, Object state) {
        BatteryLevelState level = (BatteryLevelState) state;
        if (level.pressureLevel == PressureLevel.Critical && !level.charging) {
            LiveHeadAnimDowngradeManager.downgradeReasons.add("batteryLevel");
            LiveHeadAnimDowngradeManager.updateState();
            LiveHeadAnimDowngradeManager.applyDowngrade();
        } else {
            LiveHeadAnimDowngradeManager.downgradeReasons.remove("batteryLevel");
            LiveHeadAnimDowngradeManager.updateState();
        }
    }
}
