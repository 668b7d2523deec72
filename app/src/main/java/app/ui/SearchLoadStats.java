/*
 * Mutable record of a named load's state, timestamps, duration, and success and error counts, plus
 * a helper that strips negative integer values from a JSON object.
 */
package app.ui;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchLoadStats {
    public String name;
    public int state;
    public long startTime;
    public long endTime;
    public long duration;
    public long lastReport;
    public long lastUpdate;
    public int successCount;
    public int errorCount;

    public SearchLoadStats() {
        name = "";
    }

    // Drops every entry whose value is a negative Integer or Long.
    public static void removeNegativeValues(JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            Object value = json.get(keys.next());
            boolean remove = false;
            if ((value instanceof Integer && ((Number) value).intValue() < 0) ||
                (value instanceof Long && ((Number) value).longValue() < 0L)) {
                remove = true;
            }
            if (remove) {
                // Removal goes through the key iterator, so the object is edited in place while it
                // is walked; a Double such as -1.5 stays.
                keys.remove();
            }
        }
    }
}
