/*
 * Turns a collection of Gift objects into a JSON array string of their ids, giving "[]" when the
 * collection is empty; any non-Gift element throws ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Gift;
import com.google.gson.JsonArray;

import java.util.Collection;

public final class GiftIdJsonSerializer {
    public static final int DEFAULT_VALUE = 0;

    public static String toGiftIdJson(Collection collection) {
        JsonArray arr = new JsonArray();
        for (Object obj : collection) {
            Gift data = (Gift) obj;
            arr.add(data.id);
        }
        return arr.toString();
    }
}
