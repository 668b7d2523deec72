/*
 * Singleton event key whose overridden getEventName reports the constant event name, so
 * EventLogger-based code reads it through that getter.
 */
package app.ui;

// DisableChangePoiClickKey: event key for disable_change_poi_click
public final class DisableChangePoiClickKey extends EventLogger {
    public static final DisableChangePoiClickKey INSTANCE = new DisableChangePoiClickKey();
    public static final String EVENT_NAME = "disable_change_poi_click";

    @Override
    public String getEventName() {
        return EVENT_NAME;
    }
}
