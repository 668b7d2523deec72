/*
 * Copies the collection into a new ArrayList and returns its view from fromIndex inclusive to
 * toIndex exclusive, or an empty list on bad bounds.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;

public final class SafeSubList {
    public static final List safeSubList(int fromIndex, int toIndex, Collection collection) {
        Object result;
        try {
            result = new ArrayList(collection).subList(fromIndex, toIndex);
        } catch (IndexOutOfBoundsException unused) {
            result = EmptyList.INSTANCE;
        }
        return (List) result;
    }
}
