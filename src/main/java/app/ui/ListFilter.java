/*
 * Returns a new list without the given item and leaves the input unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ListFilter {


    public static final ListFilter INSTANCE = new ListFilter();

    public static List removeItem(List list, ItemRef itemRefToRemove) {
        List result = new ArrayList();
        for (Object item : list) {
            // Compares by reference, so items that are equal but distinct stay. Every occurrence
            // of that exact instance is dropped.
            if (item != itemRefToRemove) {
                result.add(item);
            }
        }
        return result;
    }
}
