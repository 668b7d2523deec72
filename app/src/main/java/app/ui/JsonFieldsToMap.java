/*
 * A zero-argument function that copies a JSON object into an insertion-ordered map. The wrapped
 * result of the copy is dropped, so the caller always gets the map, full or partial.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonFieldsToMap extends Lambda implements Function0 {
    public final JSONObject jsonObject;

    public JsonFieldsToMap(JSONObject json) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.jsonObject = json;
    }

    // Copies the Integer and String values of the JSON object; other values are skipped.
    @Override
    public final Object invoke() {
        HashMap hashMap = new LinkedHashMap();
        JSONObject json = this.jsonObject;
        try {
            Unit unit = null;
            // A null JSON object skips the loop and yields an empty map.
            if (json != null) {
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    String name = it.next();
                    Object value = json.get(name);
                    if (value instanceof Integer) {
                        hashMap.put(name, value);
                    } else if (value instanceof String) {
                        hashMap.put(name, value);
                    }
                }
                unit = Unit.INSTANCE;
            }
            // The wrapped value is built and then discarded; only the map leaves this method.
            Result2.constructor_impl(unit);
        } catch (Throwable t) {
            // Any Throwable ends the loop early. Entries copied before it stay in the returned
            // map, e.g. a failure on the third key returns the first two matching entries.
            Result2.constructor_impl(new Result.Failure(t));
        }
        return hashMap;
    }
}
