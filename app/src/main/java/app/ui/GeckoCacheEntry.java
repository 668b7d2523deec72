/*
 * A mutable record of cached JSON config data plus keys, version and priority. Every field starts
 * null until a caller fills it, and neither constructor sets anything.
 */
package app.ui;

import java.util.List;

import org.json.JSONObject;

public final class GeckoCacheEntry {
    public JSONObject config = null;
    public JSONObject configSnapshot = null;
    public JSONObject snapshot = null;
    public JSONObject extra = null;
    public List<String> keys = null;
    public Integer version = null;
    public Integer priority = null;

    public GeckoCacheEntry() {
        this(null);
    }

    public GeckoCacheEntry(Object ignored) {}
}
