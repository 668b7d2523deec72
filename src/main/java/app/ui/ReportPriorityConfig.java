/*
 * Reads one report priority entry: global priority, send interval, target host and path, event
 * priority name, an optional filter, and the event types it supports.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportPriorityConfig {
    public final int globalPriority;
    public final int interval;
    public final String reportHost;
    public final String reportPath;
    public final List<String> supportEventTypes;
    public final String eventPriority;
    public final EventFilter2 filter;

    public ReportPriorityConfig(String defaultHost, String defaultPath, JSONObject config) {
        super();
        JSONArray filterTypes;
        JSONObject filterObj;
        this.globalPriority = config.optInt("global_priority", 0);
        int rawInterval = config.optInt("interval", 0);
        // A negative interval is clamped to 0, and a missing one is also 0.
        this.interval = rawInterval < 0 ? 0 : rawInterval;
        // The default host is used only when the key is missing; an empty string in the JSON is
        // kept as is.
        this.reportHost = config.optString("report_host", defaultHost);
        this.reportPath = config.optString("report_path", defaultPath);
        this.supportEventTypes = new ArrayList();
        // The priority is kept as raw text, with P2 as the default.
        this.eventPriority = config.optString("event_priority", "P2");
        filterObj = config.optJSONObject("filter");
        // With no filter object, the filter is null.
        this.filter = filterObj != null ? new EventFilter2(filterObj) : null;
        filterTypes = config.optJSONArray("support_event_types");
        if (filterTypes != null) {
            int typeCount = filterTypes.length();
            for (int i = 0; i < typeCount; i++) {
                // optString gives an empty string for a non-convertible or missing entry, and the
                // length check below skips it.
                String type = filterTypes.optString(i);
                if (type == null) continue;
                if (type.length() == 0) continue;
                // Stored types are lowercased with Locale.ROOT, so the result does not depend on
                // the device language; for example, "Click" becomes "click".
                String lowerType = type.toLowerCase(Locale.ROOT);
                this.supportEventTypes.add(lowerType);
            }
        }
    }
}
