/*
 * Returns the list element at an index, or null when the list is null or the index is outside 0 to
 * size minus one.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SafeListGet {
    public static final Object getAt(int index, List list) {
        Object element = null;
        // Example: for a list of three elements, indexes -1 and 3 both give null without reaching
        // ListProtector.
        if (list != null && index < list.size() && index >= 0) {
            element = ListProtector.get(list, index);
        }
        return element;
    }
}
