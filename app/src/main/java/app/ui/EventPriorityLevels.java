/*
 * Splits a JSON config into per-level storage limits, building one StorageLimits each from the P0,
 * P1 and P2 keys.
 */
package app.ui;

import org.json.JSONObject;

public final class EventPriorityLevels {
    public final StorageLimits p0Config;
    public final StorageLimits p1Config;
    public final StorageLimits p2Config;

    public EventPriorityLevels(JSONObject config) {
        super();
        JSONObject p0ConfigObj = config.optJSONObject("P0");
        // A missing or non-object level entry is replaced by an empty object, so that level gets
        // every StorageLimits default.
        this.p0Config = new StorageLimits(p0ConfigObj == null ? new JSONObject() : p0ConfigObj);
        JSONObject p1ConfigObj = config.optJSONObject("P1");
        this.p1Config = new StorageLimits(p1ConfigObj == null ? new JSONObject() : p1ConfigObj);
        JSONObject p2ConfigObj = config.optJSONObject("P2");
        this.p2Config = new StorageLimits(p2ConfigObj == null ? new JSONObject() : p2ConfigObj);
    }
}
