/*
 * Copies the entries allowed by MapKeyFilter from a string map into the given JSONObject, then
 * returns that object as a JSON string.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MapKeyFilter;

public final class JsonParamsBuilder {

	public static final String buildJsonString(JSONObject jsonObject, Map<String, String> map) throws JSONException {

		// A null result skips the copy, and the object is serialized unchanged.
		Map filtered = MapKeyFilter.filterAllowedKeys(map);

		if (filtered != null) {
			for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
				String key = (String) entry.getKey();
				Object value = entry.getValue();
				// put changes jsonObject in place and replaces any value already stored under the
				// same key.
				jsonObject.put(key, value);
			}
		}

		return ViewUtils5.toJsonString(jsonObject);
	}
}
