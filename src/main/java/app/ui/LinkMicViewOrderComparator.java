/*
 * Comparator that orders views by ascending z-order as read through
 * LayoutViewProviderImpl.getZOrder, so a sort places views with a higher z-order later.
 */
package app.ui;

import android.view.View;

import java.util.Comparator;

public final class LinkMicViewOrderComparator<T> implements Comparator {
    public final LayoutViewProviderImpl host;

    public LinkMicViewOrderComparator(LayoutViewProviderImpl archLayoutViewProviderImpl) {
        this.host = archLayoutViewProviderImpl;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments are cast to View, so a non-View element makes the cast throw
        // ClassCastException.
        return CompareUtils.compareValues(LayoutViewProviderImpl.getZOrder((View) o1), LayoutViewProviderImpl.getZOrder((View) o2));
    }
}
