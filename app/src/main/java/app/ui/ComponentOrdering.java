/*
 * Shared ordering rules for components: a rank for each show strategy, the comparator that applies
 * it, and a factory for comparators that order by list position.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ComponentOrdering {

    // show strategy -> sort priority
    public static final Map<Integer, Integer> PRIORITY_MAP;
    public static final PriorityComparator PRIORITY_COMPARATOR;

    static {
        // Strategy 1 sorts first, then 2, then 0.
        PRIORITY_MAP = MapUtilsKt.mapOfPairs(new Pair[]{new Pair<>(1, 1), new Pair<>(2, 2), new Pair<>(0, 3)});
        PRIORITY_COMPARATOR = PriorityComparator.instance;
    }

    public static ListIndexComparator orderBy(List list) {
        return new ListIndexComparator(list);
    }

}
