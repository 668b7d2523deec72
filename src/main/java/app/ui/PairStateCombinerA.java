/*
 * Stateless singleton that packs three values into a StateTriple; the first two are cast to
 * Optional, so a value of the wrong type fails at once.
 */
package app.ui;

public final class PairStateCombinerA<T1, T2, T3, R> implements TriFunction {
    public static final PairStateCombinerA INSTANCE = new PairStateCombinerA<>();

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        Optional optional = (Optional) obj;
        Optional optional2 = (Optional) obj2;
        return new StateTriple(optional, optional2, obj3);
    }
}
