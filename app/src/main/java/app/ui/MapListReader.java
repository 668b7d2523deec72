/*
 * Reads a list of strings from an untyped map entry.
 */
package app.ui;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapListReader {
    public static final List getStringList(String key, Map map) {
        EmptyList emptyList;
        Object value = map.get(key);
        // A missing key or any non-Iterable value falls through to the shared empty list.
        if (value instanceof Iterable) {
            Iterable iterable = (Iterable) value;
            if (iterable != null) {
                ArrayList arrayList = new ArrayList();
                // Non-String elements are dropped, so ["a", 1, "b"] yields ["a", "b"]; the
                // fallback EmptyList is immutable, unlike this ArrayList.
                for (Object next : iterable) {
                    if (next instanceof String) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
            }
        }
        emptyList = EmptyList.INSTANCE;
        return emptyList;
    }
}
