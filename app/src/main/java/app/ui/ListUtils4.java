/*
 * Passes the last index, size minus one, to ListProtector.remove and returns its result; an empty
 * list passes -1.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class ListUtils4<T> {
    public static final Object removeLast(ArrayList list) {
        return ListProtector.remove(list, list.size() - 1);
    }
}
