/*
 * Builds a JSON array of effect AB entries from the string pieces in EffectABConfig.abDefaultInfo,
 * which are joined with no separator and parsed as one JSON array. When a config key is given,
 * each object also gains a license_key field built from that key and the object's own key field.
 */
package app.ui;

import com.bef.effectsdk.EffectABConfig;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EffectAbConfigBuilder {

    public static final JSONArray buildAbConfig(String configKey) throws JSONException {
        // When there is no default info, the result is null rather than an empty array.
        if (EffectABConfig.abDefaultInfo == null || EffectABConfig.abDefaultInfo.length == 0) {
            return null;
        }
        String raw;
        String[] old = EffectABConfig.abDefaultInfo;
        int length = old.length;
        Object[] copy = Arrays.copyOf(old, length);
        StringBuilder sb = new StringBuilder();
        if (copy.length > 0) {
            sb.append(copy[0]);
            int i = 1;
            while (i < copy.length) {
                sb.append((CharSequence) "");
                sb.append(copy[i]);
                i = i + 1;
            }
        }
        raw = sb.toString();
        boolean condition = false;
        if (configKey != null) {
            condition = configKey.length() != 0;
        }
        // A null or empty configKey returns the parsed array unchanged; a parse error here reaches
        // the caller as a JSONException.
        if (!condition) {
            return new JSONArray(raw);
        }
        JSONArray array = new JSONArray();
        // Any exception, such as an element that is not an object, stops the loop, and the objects
        // added so far are returned.
        try {
            JSONArray old2 = new JSONArray(raw);
            int length2 = old2.length();
            for (int i = 0; i < length2; i++) {
                JSONObject abJson = (JSONObject) old2.get(i);
                if (abJson != null) {
                    String key = abJson.optString("key");
                    StringBuilder licenseKey = StringBuilderUtils.newBuilder();
                    ((StringBuilder) licenseKey).append("effect_config_");
                    ((StringBuilder) licenseKey).append(configKey);
                    ((StringBuilder) licenseKey).append('_');
                    ((StringBuilder) licenseKey).append(key);
                    // For configKey "cam" and key "beauty" this stores "effect_config_cam_beauty";
                    // a missing key field leaves nothing after the last underscore.
                    abJson.put("license_key", StringBuilderUtils.build(licenseKey));
                    array.put(abJson);
                }
            }
        } catch (Exception ignored) {
        }
        return array;
    }
}
