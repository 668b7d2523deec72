package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ArrayItemsToListMapper<T, R> implements Mapper {
    public static final ArrayItemsToListMapper INSTANCE = new ArrayItemsToListMapper<Object, List<? extends Object>>();

    @Override
    public final Object apply(Object obj) {
        Object[] objArr = (Object[]) obj;
        // New list sized to the array holds every element in order, nulls included. An empty array
        // gives an empty list.
        List arrayList = new ArrayList<Object>(objArr.length);
        for (Object add : objArr) {
            arrayList.add(add);
        }
        return arrayList;
    }
}
