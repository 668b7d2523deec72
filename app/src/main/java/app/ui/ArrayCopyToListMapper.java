/*
 * Copies an Object array into a new ArrayList in the same order, nulls included; INSTANCE is the
 * shared stateless mapper.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ArrayCopyToListMapper<T, R> implements Mapper {
    public static final ArrayCopyToListMapper INSTANCE = new ArrayCopyToListMapper<Object, List<? extends Object>>();

    @Override
    public final Object apply(Object obj) {
        Object[] objArr = (Object[]) obj;
        // Sizing to the array length means the list never regrows while it fills.
        List arrayList = new ArrayList<Object>(objArr.length);
        for (Object element : objArr) {
            arrayList.add(element);
        }
        return arrayList;
    }
}
