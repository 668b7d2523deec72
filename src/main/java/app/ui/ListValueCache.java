/*
 * Keeps one list for every key: setCachedValue and getCachedValue ignore the key. getEntries wraps
 * the list as a single (Unit, list) pair, or returns EmptyList2 while nothing is cached.
 */
package app.ui;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public class ListValueCache<V> extends AbstractListCache {
    public List<? extends V> cachedValues;

    @Override
    public final void setCachedValue(Object obj, List list) {
        // Overwrites any earlier list; storing null makes getEntries return EmptyList2 again.
        this.cachedValues = list;
    }

    @Override
    public final List<Pair<Unit, List<V>>> getEntries() {
        List<? extends V> list = this.cachedValues;
        if (list != null) {
            List<Pair<Unit, List<V>>> singletonList = Collections.singletonList(new Pair(Unit.INSTANCE, list));
            if (singletonList != null) {
                return singletonList;
            }
        }
        return EmptyList2.INSTANCE;
    }

    @Override
    public final List getCachedValue(Object obj) {
        return this.cachedValues;
    }
}
