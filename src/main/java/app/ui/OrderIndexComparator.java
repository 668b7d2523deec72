/*
 * Orders InfoBarTemplateConfig items by the position of their key in an optional order list.
 */
package app.ui;

import java.util.Comparator;
import java.util.List;

public final class OrderIndexComparator<T> implements Comparator {
    public final List order;

    @Override
    public final int compare(Object o1, Object o2) {
        InfoBarTemplateConfig a = (InfoBarTemplateConfig) o1;
        List order = this.order;
        int idx1;
        if (order != null && order.contains(a.key)) {
            idx1 = order.indexOf(a.key);
        } else {
            // A key missing from the list, or any key when the list is null, gets
            // Integer.MAX_VALUE and sorts after every listed key.
            idx1 = Integer.MAX_VALUE;
        }

        InfoBarTemplateConfig b = (InfoBarTemplateConfig) o2;
        List order2 = this.order;
        int idx2;
        if (order2 != null && order2.contains(b.key)) {
            idx2 = order2.indexOf(b.key);
        } else {
            idx2 = Integer.MAX_VALUE;
        }

        // Example: with the order [b, a], key a gets 1 and key c gets MAX_VALUE, so a comes before
        // c; two unlisted keys compare as equal.
        return CompareUtils.compareValues(idx1, idx2);
    }

    public OrderIndexComparator(List order) {
        this.order = order;
    }
}
