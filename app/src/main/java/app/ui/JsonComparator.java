/*
 * Declares a yes-or-no test of whether two JSON objects count as matching.
 */
package app.ui;

import org.json.JSONObject;

public interface JsonComparator {
    boolean compare(JSONObject jSONObject, JSONObject jSONObject2);
}
