/*
 * Reads the effect's extra JSON and turns its setting.effect_adjust_params array into a flat JSON
 * object string that maps each effect_key to its default number. It returns null when the effect
 * JSON, the setting object or the params array is missing. It returns "{}" when any JSON call in
 * the loop throws.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdjustParamsJson {
   // maps each adjust param key of the effect to its default value
   public static final String buildAdjustParams(Effect effect) {
      try {
         JSONObject json = EffectExtraHelper.getEffectJson(effect);

         if (json != null) {
            JSONObject setting = json.optJSONObject("setting");
            if (setting != null) {
               JSONArray params = setting.optJSONArray("effect_adjust_params");
               if (params != null) {
                  JSONObject converted = new JSONObject();
                  int i = 0;
                  int length = params.length();
                  // An empty params array skips the loop, so an empty object goes to
                  // ViewUtils.toJsonString.
                  if (0 < length) {
                     while(true) {
                        JSONObject item = JSONArrayProtectorUtils.getJSONObject(params, i);
                        String key = item.optString("effect_key");
                        // optDouble yields NaN when "default" is absent or not numeric, and the
                        // check below treats NaN as no value.
                        double defaultValue = item.optDouble("default");
                        boolean keyEmpty;
                        if (key != null && key.length() != 0) {
                           keyEmpty = false;
                        } else {
                           keyEmpty = true;
                        }

                        // Example:
                        // [{"effect_key":"a","default":0.5},{"effect_key":"","default":1}] becomes
                        // {"a":0.5}. A repeated key keeps the last default.
                        if (!keyEmpty && !Double.isNaN(defaultValue)) {
                           converted.put(key, defaultValue);
                        }

                        ++i;
                        if (i >= length) {
                           break;
                        }
                     }
                  }

                  return ViewUtils.toJsonString(converted);
               }
            }
         }
      } catch (JSONException e) {
         return "{}";
      }

      return null;
   }
}
