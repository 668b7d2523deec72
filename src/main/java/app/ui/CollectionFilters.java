package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Keeps only the list elements that are InviteItem3 instances and that the predicate accepts. It
 * returns them as keys of an insertion-ordered map whose values are all null, which works as an
 * ordered set.
 */
public final class CollectionFilters {
    public static final Map<Object, InviteItem3> filterInstances(final List<?> list, final Function1<Object, Boolean> function1) {
        final LinkedHashMap linkedHashMap = new LinkedHashMap<Object, InviteItem3>();
        for (final Object next : list) {
            if (next instanceof InviteItem3 && function1.invoke(next) == true) {
                // Putting the same element again only keeps its first position, so equal elements
                // appear once.
                linkedHashMap.put(next, null);
            }
        }
        return linkedHashMap;
    }
}
