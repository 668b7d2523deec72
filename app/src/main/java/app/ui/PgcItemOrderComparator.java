/*
 * Compares two PGC privilege items by their getOrder values through CompareUtils.compareInt. An
 * argument that is not a PgcPrivilegeItem2 throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class PgcItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object should, Object would) {
        return CompareUtils.compareInt(((PgcPrivilegeItem2) should).getOrder(), ((PgcPrivilegeItem2) would).getOrder());
    }
}
