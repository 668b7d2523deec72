/*
 * Static helpers that the converters share for reading an effect's extra JSON string and the first
 * icon URL. Absent or unparsable data becomes null or an empty string instead of an exception,
 * except in getExtraJson.
 */
package app.ui;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EffectConverterBase<T> {
   /**
    * A null or empty extra gives null. Otherwise the string is parsed, so malformed JSON throws
    * JSONException to the caller.
    */
   public static JSONObject getExtraJson(Effect effect) throws JSONException {
      String extra = effect.getExtra();
      if (extra != null && extra.length() != 0) {
         String currentExtra;
         return new JSONObject((currentExtra = effect.getExtra()) == null ? "" : currentExtra);
      }

      return null;
   }

   /**
    * Returns element 0 of a non-empty list and an empty string for an empty list.
    */
   public static String firstUrl(List list) {
      if (!list.isEmpty()) {
         return (String) ListProtector.get(list, 0);
      }

      return "";
   }

   /**
    * A null json also gives null, and so does any other exception from the lookup.
    */
   public static String getStringOrNull(JSONObject json, String key) {
      if (json != null) {
         try {
            return JSONObjectProtectorUtils.getString(json, key);
         } catch (Exception e) {
            // a missing key yields null
         }
      }

      return null;
   }

   /**
    * The converter argument is never read. A null, empty or unparsable extra gives an empty
    * string, and so does a missing key; for example, extra {"capabilities":"x"} with key
    * capabilities gives x.
    */
   public static String getExtraString(ChannelConverter converter, String extra, String key) {
      if (extra != null) {
         String value;
         if (extra.length() != 0) {
            try {
               value = new JSONObject(extra).optString(key, "");
            } catch (Exception e) {
               value = "";
            }
         } else {
            value = "";
         }

         if (value != null) {
            return value;
         }
      }

      return "";
   }
}
