/*
 * Reports a cell_status event. Its category object holds the error code, the message, and the
 * map's entries joined with ", " inside brackets by EntryFormatter; cost goes into the metric
 * object.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class CellStatusReporter {

    public static final void reportCellStatus(int err_code, String err_msg, Long cost, Map map) throws JSONException {
        EventReporter2 eventReporter = EventReporter2.instance;
        JSONObject jSONObject = new JSONObject();
        Set entries;
        String joinedKeysAndValues;
        // A null map or a null join result falls back to the literal "[]", so cell_types is always
        // set.
        if (map == null || (entries = map.entrySet()) == null
                || (joinedKeysAndValues = IterableHelpers.joinToString(entries, ", ", "[", "]", new EntryFormatter(), 24)) == null) {
            joinedKeysAndValues = "[]";
        }
        jSONObject.put("err_code", err_code);
        jSONObject.put("err_msg", err_msg);
        jSONObject.put("cell_types", joinedKeysAndValues);
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("cost", cost);
        EventReporter2.reportStatus(eventReporter, "cell_status", jSONObject, jSONObject2, 8);
    }
}
