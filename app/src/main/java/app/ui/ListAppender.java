package app.ui;

import java.util.ArrayList;

public final class ListAppender<E> {
    /**
     * Null first argument returns element alone; an ArrayList is appended in place; anything else
     * becomes [obj, element].
     */
    public static final Object append(Object obj, Object element) {
        if (obj == null) {
            return element;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(element);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(element);
        return arrayList;
    }
}
