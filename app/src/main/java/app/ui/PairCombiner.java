/*
 * Stateless BiFunction that pairs its two arguments; PurchaseZipper hands the shared INSTANCE to
 * TimerObservable.zip.
 */
package app.ui;

import java.util.function.BiFunction;
import kotlin.Pair;

public final class PairCombiner<T1, T2, R> implements BiFunction {
    public static final PairCombiner INSTANCE = new PairCombiner<>();

    public PairCombiner() {
    }

    /** Combines the two values into a kotlin.Pair. */
    @Override
    public final Object apply(Object first, Object second) {
        // Allocates a fresh Pair on every call.
        return new Pair<>(first, second);
    }
}
