/*
 * Declares one method that builds a JSONObject and may throw JSONException; CaptchaConfigJson
 * implements it.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface CaptchaConfigSource {
    JSONObject toJsonObject() throws JSONException;
}
