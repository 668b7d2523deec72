/*
 * Single-method contract that takes two JSON objects to merge and may throw JSONException.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonMerger4 {
  public void merge(JSONObject paramJSONObject1, JSONObject paramJSONObject2) throws JSONException;
}
