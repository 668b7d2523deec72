/*
 * Casts both arguments to String and orders them by String.compareTo; NATURAL_ORDER is a shared
 * instance.
 */
package app.ui;

import java.util.Comparator;

public final class NaturalOrderComparator<T> implements Comparator {

    public static final NaturalOrderComparator NATURAL_ORDER = new NaturalOrderComparator<>();

    @Override
    public int compare(Object a, Object b) {
        return ((String) a).compareTo((String) b);
    }
}
