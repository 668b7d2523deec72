package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListUtils {

    /**
     * Null gives EmptyList2.INSTANCE. Any other input gives the result of ListUtils17.copyOf.
     */
    public static final <T> List<T> nullToEmpty(List<? extends T> input) {
        if (input == null) {
            return EmptyList2.INSTANCE;
        }
        return ListUtils17.copyOf(input);
    }

    /**
     * Keeps strings of length greater than 0 in their original order. A null list or a null
     * element throws NullPointerException.
     */
    public static final List<String> filterNonEmpty(List<String> list) {
        Collection arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (true) {
            Iterator cursor = iterator;
            Object obj;
            if (cursor.hasNext()) {
                obj = cursor.next();
                Object item = obj;
                if (((String) item).length() > 0) {
                    arrayList.add(obj);
                }
            } else {
                return (List) arrayList;
            }
        }
    }
}
