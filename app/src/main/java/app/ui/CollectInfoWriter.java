/*
 * Fills a map from a JSON object string. A non-null input is stored whole under "collect_info",
 * then each non-empty key is added with its value's string form. A null input does nothing.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONObject;

public final class CollectInfoWriter {

  public static final void putCollectInfo(String collectInfo, Map map) {
    Object result;
    if (collectInfo != null) {
      map.put("collect_info", collectInfo);
      try {
        JSONObject jsonObject = new JSONObject(collectInfo);
        Iterator<String> keysIterator = jsonObject.keys();
        while (keysIterator.hasNext()) {
          String key = keysIterator.next();
          if (StringParser.isNotEmpty(key)) {
            Object value = jsonObject.opt(key);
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
