/*
 * Parses a String input into an org.json JSONObject. A non-String input or malformed JSON escapes
 * as the original exception, thrown unchecked.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonObjectMapper<T, R> implements Mapper {
    /**
     * Shared instance, since apply keeps no state between calls.
     */
    public static final JsonObjectMapper INSTANCE = new JsonObjectMapper<>();

    @Override
    public final Object apply(Object o) {
        try {
            String json = (String) o;
            return new JSONObject(json);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, and the throw here only satisfies the compiler's
            // flow check.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSONException without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
