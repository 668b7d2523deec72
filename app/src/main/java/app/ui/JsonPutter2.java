/*
 * Adapts a JSONObject to a BiConsumer, so map-style iteration can copy each key/value pair into
 * it.
 */
package app.ui;

import java.util.function.BiConsumer;

import org.json.JSONObject;

public final class JsonPutter2<T, U> implements BiConsumer {
    public final JSONObject json;

    public JsonPutter2(JSONObject json) {
        this.json = json;
    }

    @Override
    public final void accept(Object obj, Object value) {
        try {
            // The key must be a String, or the cast throws ClassCastException.
            String key = (String) obj;
            json.put(key, value);
        } catch (Throwable ex) {
            // The Throwable is cast to an unchecked type parameter, so a JSONException passes up
            // unchanged without being declared or wrapped.
            throw rethrowUnchecked(ex);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        throw (T) e;
    }
}
