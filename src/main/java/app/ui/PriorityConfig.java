/*
 * Parses a versioned priority config with a global backoff ratio and request frequency (defaults 0
 * and 10) and a map from global priority id to each group's own settings.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PriorityConfig {
    public final VersionedIds versionConfig;
    public final int backoffRatio;
    public final int maxRequestFrequency;
    /**
     * Concurrent map keyed by global_priority, filled from the priorities array in the
     * constructor.
     */
    public final ConcurrentHashMap<Integer, GroupPriorityConfig> groupPriorities;

    public PriorityConfig(JSONObject config) {
        super();
        JSONArray priorities;
        JSONObject entry;
        int priorityId;
        int version = config.optInt("version", 0);
        JSONArray configIds = config.optJSONArray("config_ids");
        this.versionConfig = new VersionedIds(configIds, version);
        this.backoffRatio = config.optInt("backoff_ratio", 0);
        this.maxRequestFrequency = config.optInt("max_request_frequency", 10);
        this.groupPriorities = new ConcurrentHashMap();
        priorities = config.optJSONArray("priorities");
        if (priorities != null) {
            int count = priorities.length();
            for (int i = 0; i < count; i++) {
                entry = priorities.optJSONObject(i);
                // Entries that are not objects, or whose global_priority is missing, zero or
                // negative, are skipped; a repeated id replaces the earlier entry, so two entries
                // with id 2 leave only the later one.
                if (entry != null && (priorityId = entry.optInt("global_priority")) > 0) {
                    this.groupPriorities.put(priorityId, new GroupPriorityConfig(entry));
                }
            }
        }
    }
}
