/*
 * Parses a versioned list of report priority configs, passing a default host and path that each
 * entry falls back to when it has none of its own.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportConfigList {
    public final VersionedIds versionConfig;
    public final List<ReportPriorityConfig> priorities;

    public ReportConfigList(String defaultHost, String defaultPath, JSONObject config) {
        super();
        JSONArray prioritiesArray;
        JSONObject item;
        ReportPriorityConfig priority;
        int version = config.optInt("version", 0);
        JSONArray configIds = config.optJSONArray("config_ids");
        this.versionConfig = new VersionedIds(configIds, version);
        this.priorities = new ArrayList();
        prioritiesArray = config.optJSONArray("priorities");
        if (prioritiesArray != null) {
            int count = prioritiesArray.length();
            // Non-object items are dropped and the rest keep their array order, so index 0 of
            // priorities comes from the first valid entry; a missing or empty priorities array
            // leaves the list empty.
            for (int i = 0; i < count; i++) {
                item = prioritiesArray.optJSONObject(i);
                if (item != null) {
                    priority = new ReportPriorityConfig(defaultHost, defaultPath, item);
                    this.priorities.add(priority);
                }
            }
        }
    }
}
