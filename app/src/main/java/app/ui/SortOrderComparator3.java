/*
 * Orders Conversation3 objects by descending sort order, so the largest value comes first.
 */
package app.ui;

import java.util.Comparator;

public final class SortOrderComparator3<T> implements Comparator {

    public static final SortOrderComparator3 INSTANCE = new SortOrderComparator3<>();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Any argument that is not a Conversation3 throws ClassCastException here.
        Conversation3 conversation = (Conversation3) obj;
        // Example: first 5, second 9 gives 9-5=4, which returns 1, so the first sorts after the
        // second; only the sign of the difference is returned.
        long sortOrder = ((Conversation3) obj2).getSortOrder() - conversation.getSortOrder();
        if (sortOrder > 0) {
            return 1;
        }
        return sortOrder < 0 ? -1 : 0;
    }
}
