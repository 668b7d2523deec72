/*
 * Singleton KevaPopupPolicy that allows one show, with its own key but the same key suffix string
 * as InAppConversionPopupConfig.
 */
package app.ui;

// LocationSystemPopupUnknownConfig: TTL=-1ms, suffix="in_app_conversion_popup_ts", max=1, key="location_system_popup_in_unknown_status"
public final class LocationSystemPopupUnknownConfig extends KevaPopupPolicy {
    public static final LocationSystemPopupUnknownConfig INSTANCE = new LocationSystemPopupUnknownConfig();

    @Override
    public long getTtlMillis() {
        // A negative TTL, unlike the other policies here; how it is handled is up to
        // KevaPopupPolicy.
        return -1L;
    }

    @Override
    public int getMaxShowCount() {
        return 1;
    }

    @Override
    public String getKey() {
        return "location_system_popup_in_unknown_status";
    }

    @Override
    public String getKeySuffix() {
        return "in_app_conversion_popup_ts";
    }
}
