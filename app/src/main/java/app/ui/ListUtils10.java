/*
 * Appends every element of a list to an ArrayList, and does nothing when ListUtils6.isEmpty
 * reports the list empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils10 {
    public static final <E> void addAllIfNotEmpty(
            ArrayList<E> list,
            List<? extends E> collection
    ) {
        if (ListUtils6.isEmpty(collection)) {
            return;
        }
        list.addAll(collection);
    }
}
