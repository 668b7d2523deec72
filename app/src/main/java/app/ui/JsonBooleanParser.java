/*
 * Reads a loosely typed boolean from a JSON object, accepting booleans, the integers 0 and 1, and
 * their string spellings.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonBooleanParser {
    public static boolean getBoolean(String key, JSONObject json) {
        Object value = json.opt(key);
        Boolean parsed = null;
        if (value instanceof Boolean) {
            parsed = (Boolean) value;
        } else if (value instanceof Integer) {
            // Only Integer is checked, so a Double such as 1.0 falls through and reads as false.
            if (((Number) value).intValue() == 1) {
                parsed = true;
            } else if (((Number) value).intValue() == 0) {
                parsed = false;
            }
        } else if (value instanceof String) {
            String text = (String) value;
            // "TRUE" and "True" match, but "1" must match exactly, so " 1" is not recognised.
            if ("true".equalsIgnoreCase(text) || "1".equals(text)) {
                parsed = true;
            } else if ("false".equalsIgnoreCase(text) || "0".equals(text)) {
                parsed = false;
            }
        }
        // A missing key, null, or an unrecognised value such as 2 or "yes" yields false.
        return parsed != null && parsed;
    }
}
