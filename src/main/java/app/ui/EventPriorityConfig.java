/*
 * Parses a versioned event-priority config: version and config_ids go into a VersionedIds, and the
 * config object becomes per-level storage limits.
 */
package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventPriorityConfig {
    public final VersionedIds versionConfig;
    public final EventPriorityLevels levels;

    public EventPriorityConfig(JSONObject config) {
        super();
        JSONObject levelsObj;
        int version = config.optInt("version", 0);
        JSONArray configIds = config.optJSONArray("config_ids");
        this.versionConfig = new VersionedIds(configIds, version);
        levelsObj = config.optJSONObject("config");
        // A missing or non-object config entry becomes an empty object, so every level gets its
        // default limits.
        if (levelsObj == null) {
            levelsObj = new JSONObject();
        }
        this.levels = new EventPriorityLevels(levelsObj);
    }
}
