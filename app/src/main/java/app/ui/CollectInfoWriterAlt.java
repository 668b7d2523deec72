package app.ui;

import java.util.Iterator;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONObject;

public final class CollectInfoWriterAlt {

  public static final void putCollectInfo(String str, Map map) {
    Object obj;
    if (str != null) {
      // Stored before parsing, so the raw string survives malformed JSON.
      map.put("collect_info", str);
      try {
        JSONObject jSONObject = new JSONObject(str);
        Iterator<String> keysIterator = jSONObject.keys();
        while (keysIterator.hasNext()) {
          String key = keysIterator.next();
          if (StringParser.isNotEmpty(key)) {
            Object value = jSONObject.opt(key);
            if (value != null) {
              // Each top-level value goes in as a string; a JSON collect_info key replaces the raw
              // one.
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
