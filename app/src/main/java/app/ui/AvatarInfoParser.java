/*
 * Reads the is_avatar flag from a JSON string; null, empty, "{}" and unparsable input all give
 * false.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AvatarInfoParser {
    public static final int UNSET = 0;

    public static boolean isAvatar(String json) {
        if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, "{}")) {
            try {
                // A missing key also gives the default false.
                return new JSONObject(json).optBoolean("is_avatar", false);
            } catch (JSONException unused) {
                return false;
            }
        }
        return false;
    }
}
