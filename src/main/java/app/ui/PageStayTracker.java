/*
 * Reports how long a detail page was viewed. reportStayDuration copies the non-empty entries of
 * the given map into a JSON object, adds the duration and sends the object as a single
 * "tikbot_detail_page_stay_duration" event.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

import org.json.JSONObject;

public final class PageStayTracker {
    public final Map<String, String> params;
    public long startTime;
    public long stayDuration;

    public PageStayTracker(Lifecycle lifecycle, Map<String, String> map) {
        this.params = map;
    }

    public static void reportStayDuration(PageStayTracker pageStayTracker, Map map, long j) {
        try {
            JsonEventReporter logger = JsonEventReporterProvider.get();
            JSONObject jSONObject = new JSONObject();
            // Duration is added after the map entries, so it replaces any "duration" key that came
            // from the map.
            TikbotMobReporter.putNonEmptyParams(jSONObject, map);
            jSONObject.put("duration", j);
            logger.reportJson("tikbot_detail_page_stay_duration", jSONObject);
        } catch (Throwable th) {
            // JSONException is checked, so it is rethrown without wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
