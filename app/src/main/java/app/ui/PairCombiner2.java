/*
 * Stateless two-argument function that packs its inputs into a Kotlin Pair, keeping their order.
 */
package app.ui;

import java.util.function.BiFunction;
import kotlin.Pair;

public final class PairCombiner2<T1, T2, R> implements BiFunction {

    /**
     * Shared instance, which works because the class keeps no state.
     */
    public static final PairCombiner2 INSTANCE = new PairCombiner2<>();

    @Override
	public final Object apply(Object t1, Object t2) {
        return new Pair<>(t1, t2);
    }
}
