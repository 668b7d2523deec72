/*
 * Reads the JSON trace stored as a string under rd_ec_inner_feed_trace in a map, lets a callback
 * change it, and writes the serialized result back under that key. Any throwable, such as a
 * non-string value or malformed JSON, makes it return null.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class FeedTraceUpdater {
    public static final FeedTraceUpdater INSTANCE = new FeedTraceUpdater();

    // Returns the updated trace, or null when it could not be parsed or updated.
    public static JSONObject updateFeedTrace(HashMap hashMap, Function1 callback) {
        Object result;
        try {
            Object value = hashMap.get("rd_ec_inner_feed_trace");
            String traceString = (String) value;
            // A missing or empty string starts a fresh empty trace instead of failing to parse.
            String nonEmptyTrace = (traceString == null || traceString.length() == 0) ? null : traceString;
            JSONObject trace;
            if (nonEmptyTrace != null) {
                trace = new JSONObject(nonEmptyTrace);
            } else {
                trace = new JSONObject();
            }
            result = trace;

            callback.invoke(trace);
            // The write-back comes after the callback, so a throwing callback leaves the map's old
            // value in place.
            hashMap.put("rd_ec_inner_feed_trace", ViewUtils5.serialize(trace));
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result2.constructor_impl(result);
        }
        return (JSONObject) (!Result2.isFailure_impl(result) ? result : null);
    }
}
