/*
 * Comparator that treats every pair as equal, so a stable sort keeps the input order.
 */
package app.ui;

import java.util.Comparator;

public final class NoOpComparator<T> implements Comparator<T> {
    public static final NoOpComparator INSTANCE = new NoOpComparator();

    @Override
    public final int compare(T t, T t2) {
        return 0;
    }
}
