/*
 * Reads a boolean setting from a JSON object, accepting either a JSON true or the integer 1, and
 * falls back to the default when the object, key or entry is missing.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONObject;

public class BooleanFlagParser {
    public boolean switchOn = true;

    public static boolean readBooleanFlag(JSONObject json, String settingKey, boolean defaultValue) {
        if (json == null || TextUtils.isEmpty(settingKey) || !json.has(settingKey)) {
            return defaultValue;
        }
        // Only a JSON true takes this branch. Any other value is read as an int that must equal 1,
        // with the default turned into 1 or 0 as that read's fallback.
        if (json.optBoolean(settingKey, false)) {
            StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("please replace True/False with 1/0 for setting :").append(settingKey));
            return true;
        }
        return json.optInt(settingKey, defaultValue ? 1 : 0) == 1;
    }
}
