/*
 * QuadFunction that returns its four arguments, in order, as a Tuple4.
 */
package app.ui;

public final class QuadPassThrough<T1, T2, T3, T4, R> implements app.ui.QuadFunction<T1, T2, T3, T4, R> {
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        return (R) new Tuple4(t1, t2, t3, t4);
    }
}
