/*
 * Builds a Triple of the first two arguments and the third unboxed to int, ignoring the fourth.
 */
package app.ui;

import kotlin.Triple;

public final class QuadIntFunction<T1, T2, T3, T4, R> implements app.ui.QuadFunction<T1, T2, T3, T4, R> {
    @Override
    public R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        // A third argument that is not a Number throws ClassCastException; null throws
        // NullPointerException.
        int i3 = ((Number)t3).intValue();
        return (R)new Triple<T1, T2, Integer>(t1, t2, i3);
    }
}
