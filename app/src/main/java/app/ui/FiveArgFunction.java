/*
 * Functional interface that takes five typed arguments and returns one result.
 */
package app.ui;

public interface FiveArgFunction<T1, T2, T3, T4, T5, R> {
    R invoke(T1 first, T2 second, T3 third, T4 fourth, T5 fifth);
}
