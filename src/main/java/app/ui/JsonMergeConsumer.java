package app.ui;

import java.util.function.BiConsumer;

import org.json.JSONObject;

/** Puts entries into the target JSON object, depending on the value it already holds for each key. */
public final class JsonMergeConsumer<T, U> implements BiConsumer<T, U> {
    public final JSONObject target;

    public JsonMergeConsumer(JSONObject target) {
        this.target = target;
    }

    @Override
    public final void accept(T keyObj, U value) {
        try {
            // A key that is not a String throws ClassCastException, which rethrow passes on
            // unchanged.
            String key = (String) keyObj;
            Object existing = ProductListBuilder.extractValue(key, target);
            // The key is written only when its existing value is not empty per JsonValueChecker.
            if (!JsonValueChecker.isEmpty(existing)) {
                target.put(key, value);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast is erased, so checked exceptions escape without being declared.
        throw (E) thrown;
    }
}
