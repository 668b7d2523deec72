/*
 * Holds a mutable string-keyed map and builds an org.json JSONObject from it on demand.
 */
package app.ui;

import java.util.HashMap;

import org.json.JSONObject;

public final class JsonMapHolder {
    public final HashMap<String, Object> values = new HashMap<>();

    /**
     * Any exception while building is passed to ViewUtils5.reportError, and the method then
     * returns null, so callers get null rather than an exception.
     */
    public final synchronized JSONObject toJson() {
        JSONObject json;
        try {
            json = new JSONObject(values);
        } catch (Exception e) {
            ViewUtils5.reportError(e);
            json = null;
        }
        return json;
    }
}
