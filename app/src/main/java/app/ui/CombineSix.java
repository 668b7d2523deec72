/*
 * Function taking six separately typed arguments and producing one result.
 */
package app.ui;

public interface CombineSix<T1, T2, T3, T4, T5, T6, R> {

    R combine(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
}
