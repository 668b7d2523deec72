/*
 * Reads a JSON object string and returns a new CountryCodeResult. It returns null for a null or
 * empty string, and also for any parse error, which is logged first. Only the first key is
 * examined, and it is read only when it equals country_code.
 */
package app.ui;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Utility to parse country code from JSON response.
 */
public final class CountryCodeParser {

    public static CountryCodeResult parseCountryCode(String jsonString) {
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysIterator = jsonObject.keys();
                CountryCodeResult result = new CountryCodeResult();
                if (keysIterator.hasNext()) {
                    String key = keysIterator.next();
                    if (!TextUtils.isEmpty(key) && key.hashCode() == 1481071862 && key.equals("country_code")) {
                        jsonObject.optInt(key);
                    }
                }
                return result;
            }
            // Null or empty input skips parsing entirely.
            return null;
        } catch (Exception e) {
            CommonUtils.logException(e);
            return null;
        }
    }
}
