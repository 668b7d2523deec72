/*
 * Abstract callback that receives request data, a completion signal, and a final result made of
 * data, a key set and an item list.
 */
package app.ui;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

public abstract class RequestCallback4 {
    public abstract void onData(JsonObject data);

    public abstract void onComplete();

    public abstract void onResult(JsonObject data, Set<String> keys, List<JsonObject> items);
}
