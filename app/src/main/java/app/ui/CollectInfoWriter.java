package app.ui;

import java.util.Iterator;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONObject;

public final class CollectInfoWriter {

  public static final void putCollectInfo(String str, Map map) {
    Object obj;
    if (str != null) {
      // The raw string is stored first, so it stays in the map even when parsing fails.
      map.put("collect_info", str);
      try {
        JSONObject jSONObject = new JSONObject(str);
        Iterator<String> keysIterator = jSONObject.keys();
        while (keysIterator.hasNext()) {
          String key = keysIterator.next();
          if (StringParser.isNotEmpty(key)) {
            Object value = jSONObject.opt(key);
            if (value != null) {
              // Values are stored as strings; a JSON key named collect_info overwrites the raw
              // entry.
              map.put(key, value.toString());
            }
          }
        }
        obj = Unit.INSTANCE;
        Result2.constructor_impl(obj);
      } catch (Throwable th) {
        obj = new Result.Failure(th);
        Result2.constructor_impl(obj);
      }
      Result2.box_impl(obj);
    }
  }
}
