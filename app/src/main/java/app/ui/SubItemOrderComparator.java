/*
 * Compares two sub privilege items by their getOrder values through CompareUtils.compareInt. Any
 * other argument type throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class SubItemOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object should, Object would) {
        return CompareUtils.compareInt(((SubPrivilegeItem) should).getOrder(), ((SubPrivilegeItem) would).getOrder());
    }
}
