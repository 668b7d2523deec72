/*
 * Writes a JSON object string into a map, first whole under "collect_info" and then key by key, so
 * a JSON key named collect_info replaces the raw copy. A null input leaves the map as it was.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONObject;

public final class CollectInfoWriterAlt {

  public static final void putCollectInfo(String collectInfo, Map map) {
    Object result;
    if (collectInfo != null) {
      map.put("collect_info", collectInfo);
      try {
        JSONObject json = new JSONObject(collectInfo);
        Iterator<String> keysIterator = json.keys();
        while (keysIterator.hasNext()) {
          String key = keysIterator.next();
          if (StringParser.isNotEmpty(key)) {
            // A JSON null comes back as org.json's non-null marker, so it is stored as the string
            // "null".
            Object value = json.opt(key);
            if (value != null) {
              map.put(key, value.toString());
            }
          }
        }
        result = Unit.INSTANCE;
        Result2.constructor_impl(result);
      } catch (Throwable throwable) {
        result = new Result.Failure(throwable);
        Result2.constructor_impl(result);
      }
      Result2.box_impl(result);
    }
  }
}
