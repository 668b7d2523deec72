/*
 * Parses a JSON string into a BcmParamsSet built from two maps, one from the "page" object and one
 * from the "unit" object. Each map takes a key to the result of BcmParamsCompanion.fromJsonObject
 * for that key's nested object. Null or empty text, and any throwable raised while parsing, give
 * null instead of a set.
 */
package app.ui;


import kotlin.ResultKt;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class ContentParamsParser {
   public static BcmParamsSet fromString(String text) {
      boolean isEmpty;
      if (text != null && text.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         return null;
      }

      try {
         JSONObject root = new JSONObject(text);
         JSONObject pageObject = root.optJSONObject("page");
         // LinkedHashMap keeps entries in the order the JSON key iterator yields them.
         HashMap pageParams = new LinkedHashMap<>();
         if (pageObject != null) {
            Iterator<String> keys = pageObject.keys();
            if (keys != null) {
               while (keys.hasNext()) {
                  String key = keys.next();
                  // optJSONObject gives null when the value is not a JSON object, so such an entry
                  // reaches fromJsonObject as null.
                  pageParams.put(key, BcmParamsCompanion.fromJsonObject(pageObject.optJSONObject(key)));
               }
            }
         }

         // A missing "unit" object, like a missing "page", just leaves its map empty.
         JSONObject unitObject = root.optJSONObject("unit");
         HashMap unitParams = new LinkedHashMap<>();
         if (unitObject != null) {
            Iterator<String> keys = unitObject.keys();
            if (keys != null) {
               while (keys.hasNext()) {
                  String key = keys.next();
                  unitParams.put(key, BcmParamsCompanion.fromJsonObject(unitObject.optJSONObject(key)));
               }
            }
         }

         // The third constructor argument is null on this path.
         return new BcmParamsSet(pageParams, unitParams, null);
      } catch (Throwable e) {
         // Malformed input such as the text "{" ends here, and the method returns null.
         ResultKt.createFailure(e);
         return null;
      }
   }
}
