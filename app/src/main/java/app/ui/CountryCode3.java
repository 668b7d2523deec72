/*
 * Holds the countryCode field parsed from a JSON string; malformed JSON throws JSONException.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class CountryCode3 {
    public final String countryCode;

    public CountryCode3(String json) throws JSONException {
        this.countryCode = new JSONObject(json).optString("countryCode");
    }
}
