/*
 * Raw BiFunction that packs its two arguments, in order, into a Kotlin Pair, the same as
 * PairZipper2.
 */
package app.ui;

import java.util.function.BiFunction;
import kotlin.Pair;

public final class PairZipperAlt<T1, T2, R> implements BiFunction {
    @Override
    public final Object apply(Object first, Object second) {
        return new Pair(first, second);
    }
}
