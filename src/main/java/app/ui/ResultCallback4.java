package app.ui;

import org.json.JSONObject;

/**
 * Handler that takes a key, an integer code and a deferred JSON result.
 */
public interface ResultCallback4 {
   boolean handle(String key, int code, DeferredValue2<? extends JSONObject> result);
}
