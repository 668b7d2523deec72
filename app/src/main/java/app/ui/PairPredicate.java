/*
 * Declares a boolean test over two values that may have different types.
 */
package app.ui;

public interface PairPredicate<T1, T2> {
    boolean test(T1 first, T2 second);
}
