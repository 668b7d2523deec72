/*
 * Reports a user action on a location floating banner as a tracking event. It picks the frequency
 * store that matches the location source, reads the saved banner state JSON from it to get the
 * show index, and sends either a GPS banner event or a precise-location banner event with the page
 * finder attached.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;

import org.json.JSONObject;

public final class FloatingBannerReporter {
    public static final int DEFAULT_SHOW_INDEX = 0;

    public static void reportBannerAction(LocationSource2 locationSource, ActionType3 actionType, PageFinder pageFinder) {
        JSONObject jSONObject = new JSONObject();
        JsonUtils17.put(jSONObject, "action_type", actionType.getValue());
        FrequencyStore frequencyStore;
        if (locationSource == LocationSource2.GPS) {
            frequencyStore = GpsBannerFrequency.STORE;
        } else {
            frequencyStore = PreciseGpsBannerFrequency.STORE;
        }
        // Stays 0 when the stored JSON is missing, empty or fails to parse; a parse failure is
        // reported to the error monitor, not thrown.
        int showIndex = 0;
        try {
            String json = frequencyStore.preferences.getString(frequencyStore.getKey(), "");
            if (json != null && json.length() != 0) {
                showIndex = ((FloatingBannerState) JsonUtils11.fromJson(json, FloatingBannerState.class)).showIndex;
            }
        } catch (Exception e) {
            LocalServiceErrorMonitor.report(ErrorCode26.POI_DETAIL_LOCATION, "float_notice_get_show_index", null, e);
        }
        // The stored index is sent minus one, so a missing or unreadable state is sent as -1.
        JsonUtils17.put(jSONObject, "show_index", showIndex - 1);
        switch (locationSource) {
            case GPS:
                JsonUtils17.put(jSONObject, "enter_method", "poi_detail");
                EventTracker17.track("location_floating_banner_action", jSONObject, new PageFinderExtData(pageFinder));
                return;
            case PROMOTE_PRECISE_GPS:
                JsonUtils17.put(jSONObject, "enter_from", "poi_detail");
                EventTracker17.track("show_precise_banner", jSONObject, new PageFinderExtData(pageFinder));
                return;
            default:
                throw new NoWhenBranchException();
        }
    }
}
