package app.ui;

import java.util.HashMap;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class FeedTraceUpdater {
    public static final FeedTraceUpdater INSTANCE = new FeedTraceUpdater();

    // Returns the updated trace, or null when it could not be parsed or updated.
    public static JSONObject updateFeedTrace(HashMap hashMap, Function1 function1) {
        Object result;
        try {
            Object value = hashMap.get("rd_ec_inner_feed_trace");
            String str = (String) value;
            // A missing or empty trace starts from a new empty object instead of failing to parse.
            String str2 = (str == null || str.length() == 0) ? null : str;
            JSONObject jSONObject;
            if (str2 != null) {
                jSONObject = new JSONObject(str2);
            } else {
                jSONObject = new JSONObject();
            }
            result = jSONObject;

            // The callback edits the object in place. The map entry is rewritten only if the
            // callback and serialization both succeed.
            function1.invoke(jSONObject);
            hashMap.put("rd_ec_inner_feed_trace", ViewUtils5.serialize(jSONObject));
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new Result.Failure(th);
            Result2.constructor_impl(result);
        }
        return (JSONObject) (!Result2.isFailure_impl(result) ? result : null);
    }
}
