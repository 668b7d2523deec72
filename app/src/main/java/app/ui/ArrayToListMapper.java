/*
 * Turns an Object array into a new, independently changeable ArrayList whose initial capacity
 * equals the array length, keeping element order and any null entries.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ArrayToListMapper<T, R> implements Mapper {
    public static final ArrayToListMapper INSTANCE = new ArrayToListMapper<Object, List<? extends Object>>();

    @Override
    public final Object apply(Object obj) {
        Object[] array = (Object[]) obj;
        List arrayList = new ArrayList<Object>(array.length);
        for (Object element : array) {
            arrayList.add(element);
        }
        return arrayList;
    }
}
