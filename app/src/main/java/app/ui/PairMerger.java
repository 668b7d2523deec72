/*
 * BiFunction singleton that packs its two arguments, in order, into a kotlin Pair.
 */
package app.ui;

import java.util.function.BiFunction;
import kotlin.Pair;

public final class PairMerger<T1, T2, R> implements BiFunction {
    public static final PairMerger INSTANCE = new PairMerger();

    @Override
    public final Object apply(Object first, Object second) {
        return new Pair(first, second);
    }
}
