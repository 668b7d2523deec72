/*
 * Immutable event carrying a name and its parameters, checked by name against the dynamic feature
 * whitelist.
 */
package app.ui;

public final class DynamicFeatureEvent implements BaseEvent {
    public final String eventName;
    public final EventParams params;

    public DynamicFeatureEvent(String str, EventParams eventParams) {
        this.eventName = str;
        this.params = eventParams;
    }
}
