package app.ui;

import java.util.Comparator;

/**
 * Orders items the same way as the order comparator, comparing getOrder of two PGC privilege items
 * with CompareUtils.compareInt. Other types fail the cast.
 */
public final class PgcItemSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object should, Object would) {
        return CompareUtils.compareInt(((PgcPrivilegeItem2) should).getOrder(), ((PgcPrivilegeItem2) would).getOrder());
    }
}
