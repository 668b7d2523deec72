/*
 * Holds one reuse flag and renders it as a JSON object from toString.
 */
package app.ui;

import org.json.JSONObject;

public class ReuseInfo {
    public boolean reuse;

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        // A failed put is ignored, so toString still returns JSON text.
        try {
            json.put("reuse", this.reuse);
        } catch (Throwable unused) {
        }
        return JsonUtils.toJsonString(json);
    }
}
