package app.ui;

public final class EventBusOptValue {
    public static int getEventBusOpt() {
        // Reads the live setting on every call, without caching.
        return SettingsProvider.getPrimaryProvider().getIntValueWithRange(31744, -1, 2, "event_bus_opt_v3", true);
    }
}
