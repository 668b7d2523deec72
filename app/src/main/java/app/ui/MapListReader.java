package app.ui;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapListReader {
    /**
     * A missing key or a non-Iterable value gives the shared empty list. Non-String elements are
     * dropped and the order of the rest is kept.
     */
    public static final List getStringList(String str, Map map) {
        EmptyList emptyList2;
        Object obj = map.get(str);
        if (obj instanceof Iterable) {
            Iterable iterable = (Iterable) obj;
            if (iterable != null) {
                ArrayList arrayList = new ArrayList();
                for (Object next : iterable) {
                    if (next instanceof String) {
                        arrayList.add(next);
                    }
                }
                return arrayList;
            }
        }
        emptyList2 = EmptyList.INSTANCE;
        return emptyList2;
    }
}
