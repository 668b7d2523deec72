/*
 * Builds a fresh ArrayList holding the items of an Object array in order, so later changes to the
 * list leave the array untouched; one shared INSTANCE serves callers.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ArrayItemsToListMapper<T, R> implements Mapper {
    public static final ArrayItemsToListMapper INSTANCE = new ArrayItemsToListMapper<Object, List<? extends Object>>();

    @Override
    public final Object apply(Object obj) {
        Object[] items = (Object[]) obj;
        List arrayList = new ArrayList<Object>(items.length);
        for (Object item : items) {
            arrayList.add(item);
        }
        return arrayList;
    }
}
