/*
 * Declares one generic check that answers true or false for a single value.
 */
package app.ui;

public interface Predicate2<T> {
    boolean test(T t);
}
