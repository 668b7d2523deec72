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

    public JsonFieldsToMap(JSONObject jSONObject) {
        super(0);
        this.jsonObject = jSONObject;
    }

    // Copies the Integer and String values of the JSON object; other values are skipped.
    @Override
    public final Object invoke() {
        // LinkedHashMap keeps the keys in the order the JSON object yields them.
        HashMap hashMap = new LinkedHashMap();
        JSONObject jSONObject = this.jsonObject;
        try {
            Unit unit = null;
            // A null object gives an empty map, not a failure.
            if (jSONObject != null) {
                Iterator<String> it = jSONObject.keys();
                while (it.hasNext()) {
                    String name = it.next();
                    Object obj = jSONObject.get(name);
                    if (obj instanceof Integer) {
                        hashMap.put(name, obj);
                    } else if (obj instanceof String) {
                        hashMap.put(name, obj);
                    }
                }
                unit = Unit.INSTANCE;
            }
            Result2.constructor_impl(unit);
        } catch (Throwable th) {
            Result2.constructor_impl(new Result.Failure(th));
        }
        return hashMap;
    }
}
