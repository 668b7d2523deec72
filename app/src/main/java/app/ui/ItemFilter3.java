/*
 * Predicate interface that returns whether the given item passes the filter.
 */
package app.ui;

public interface ItemFilter3<T> {
    boolean filter(T t);
}
