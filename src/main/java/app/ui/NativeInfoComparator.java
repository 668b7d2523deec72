/*
 * Two payloads match when their nativeInfo objects agree on bridge_name, status_code and
 * status_description, as JsonMerger5.sameFields checks.
 */
package app.ui;

import org.json.JSONObject;

public final class NativeInfoComparator implements JsonComparator {
    @Override
    public final boolean compare(JSONObject jSONObject, JSONObject jSONObject2) {
        JSONObject object = JsonMerger5.getObject("nativeInfo", jSONObject2);
        JSONObject object3 = JsonMerger5.getObject("nativeInfo", jSONObject);
        return JsonMerger5.sameFields(object, object3, "bridge_name", "status_code", "status_description");
    }
}
