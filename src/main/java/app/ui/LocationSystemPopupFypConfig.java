/*
 * Singleton KevaPopupPolicy with a five-day time-to-live, a show limit of 3 and its own key; it
 * does not override getKeySuffix, so the base class value applies.
 */
package app.ui;

// LocationSystemPopupFypConfig: TTL=432000000ms, max=3, key="location_system_popup_in_fyp"
public final class LocationSystemPopupFypConfig extends KevaPopupPolicy {
    public static final LocationSystemPopupFypConfig INSTANCE = new LocationSystemPopupFypConfig();

    @Override
    public long getTtlMillis() {
        return 432000000L;
    }

    @Override
    public int getMaxShowCount() {
        return 3;
    }

    @Override
    public String getKey() {
        return "location_system_popup_in_fyp";
    }
}
