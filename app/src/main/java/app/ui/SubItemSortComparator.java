/*
 * Gives the same ordering as the order comparator, comparing getOrder of two SubPrivilegeItem
 * values with CompareUtils.compareInt. Other types fail the cast.
 */
package app.ui;

import java.util.Comparator;

public final class SubItemSortComparator<T> implements Comparator {
    @Override
    public final int compare(Object should, Object would) {
        return CompareUtils.compareInt(((SubPrivilegeItem) should).getOrder(), ((SubPrivilegeItem) would).getOrder());
    }
}
