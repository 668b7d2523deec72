/*
 * Packs its four arguments, in order, into a new Quadruple; the cast to R is unchecked, so R must
 * accept Quadruple.
 */
package app.ui;

// Combines four inputs into a Quadruple
public final class QuadCombiner<T1, T2, T3, T4, R> implements QuadFunction<T1, T2, T3, T4, R> {
    
    public static final QuadCombiner<?, ?, ?, ?, ?> INSTANCE = new QuadCombiner<>();
    
    @Override
    public R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        return (R) new Quadruple<>(t1, t2, t3, t4);
    }
}
