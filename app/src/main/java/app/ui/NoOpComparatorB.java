/*
 * Singleton comparator that treats all elements as equal, so a stable sort keeps the input order.
 */
package app.ui;

import java.util.Comparator;

public final class NoOpComparatorB<T> implements Comparator {
    public static final NoOpComparatorB INSTANCE = new NoOpComparatorB();

    @Override
    public final int compare(Object t1, Object t2) {
        return 0;
    }
}
