/*
 * Packs its five arguments into a Tuple5 in the same order and returns it cast to R.
 */
package app.ui;

public final class FiveTupleCreator<T1, T2, T3, T4, T5, R> implements FiveArgFunction<T1, T2, T3, T4, T5, R> {
    @Override
    public final R invoke(T1 first, T2 second, T3 third, T4 fourth, T5 fifth) {
        return (R) new Tuple5<>(first, second, third, fourth, fifth);
    }
}
