/*
 * Passes battery events to LiveBatteryManager: each event clears the manager's pendingUpdate flag
 * and then hands the event's intent to updateFromIntent.
 */
package app.ui;

public final class BatteryChangeListener implements BatteryEventListener {
    public final LiveBatteryManager batteryManager;

    public BatteryChangeListener(LiveBatteryManager manager) {
        this.batteryManager = manager;
    }

    @Override
    public final void onBatteryEvent(BatteryEvent event) {
        LiveBatteryManager manager = batteryManager;
        // pendingUpdate is cleared first, so after the update it is true only if this intent shows
        // charging or full.
        manager.pendingUpdate = false;
        manager.updateFromIntent(event.intent);
    }
}
