/*
 * Builds a JSONObject of event parameters from a map or from key/value pairs and passes it, with
 * the event name, to EventTracker.logEvent. Both logging methods apply the same key and value
 * filtering. Both rethrow any failure, checked or not, unchanged through sneakyThrow. Two small
 * generic helpers copy selected map entries and branch on a nullable value.
 */
package app.ui;

import java.util.Collection;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class JsonEventParams {
    /**
     * Skips entries whose key is null or is blank. Null values, and values JSONObject.wrap
     * cannot wrap, become "".
     */
    public static final void logMap(String eventName, Map<String, ? extends Object> map) {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                String key = entry.getKey();
                if (key != null && !StringsKt.isBlank(key)) {
                    Object value = entry.getValue();
                    Object wrapped;
                    // For example, {"a"=1, " "=2, "b"=null} yields {"a":1,"b":""}: the blank key
                    // is skipped and the null value becomes an empty string.
                    if (value == null || (wrapped = JSONObject.wrap(value)) == null) {
                        wrapped = "";
                    }
                    json.put(key, wrapped);
                }
            }
            EventTracker.logEvent(eventName, json);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same rules as logMap. When two pairs share a key the later one wins, since JSONObject.put
     * replaces the earlier value.
     */
    public static final void logPairs(String eventName, Pair<String, ? extends Object>... pairs) {
        try {
            JSONObject json = new JSONObject();
            for (Pair<String, ? extends Object> pair : pairs) {
                String key = pair.getFirst();
                if (key != null && !StringsKt.isBlank(key)) {
                    Object value = pair.getSecond();
                    Object wrapped;
                    if (value == null || (wrapped = JSONObject.wrap(value)) == null) {
                        wrapped = "";
                    }
                    json.put(key, wrapped);
                }
            }
            EventTracker.logEvent(eventName, json);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies only keys present in source with a non-null value. Existing entries in target are
     * overwritten.
     */
    public static final <T> void copyMatchingEntries(Map<String, ? extends T> source, Collection<String> keys, Map<String, ? super T> target) {
        for (String key : keys) {
            T value = source.get(key);
            if (value != null) {
                target.put(key, value);
            }
        }
    }

    /**
     * Runs exactly one callback: function0 when t is null, otherwise function1 with t. Nothing is
     * returned.
     */
    public static final <T> void consumeOrElse(T t, Function0<Unit> function0, Function1<? super T, Unit> function1) {
        if (t == null) {
            function0.invoke();
        } else {
            function1.invoke(t);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(thrown).
        throw (T) thrown;
    }
}
