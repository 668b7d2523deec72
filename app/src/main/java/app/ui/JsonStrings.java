/*
 * Collects the String elements of a JSONArray into a new list in order, skipping numbers,
 * booleans, nested values and nulls.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class JsonStrings {
    public static final List<String> stringsOf(JSONArray data) {
        try {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                if (data.get(i) instanceof String) {
                    list.add((String) data.get(i));
                }
            }
            return list;
        } catch (Throwable thrown) {
            // The caught throwable, such as the checked JSONException from get or a
            // NullPointerException for a null array, propagates unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the checked JSONException without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
