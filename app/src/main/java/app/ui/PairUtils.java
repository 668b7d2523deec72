package app.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

/**
 * Helpers for Kotlin Pair and Triple: one builds a pair, and the others flatten a pair or triple
 * into a list in first-to-last order.
 */
public final class PairUtils {
    public static final <A, B> Pair<A, B> pairOf(A first, B second) {
        return new Pair<>(first, second);
    }

    /**
     * Wildcards let mixed element types share a common supertype; for example, a Pair<Integer,
     * Long> becomes a List<Number> of two items.
     */
    public static final <T> List<T> toList(Pair<? extends T, ? extends T> pair) {
        return CollectionsKt.listOf(pair.getFirst(), pair.getSecond());
    }

    public static final <T> List<T> toList(Triple<? extends T, ? extends T, ? extends T> triple) {
        return CollectionsKt.listOf(triple.getFirst(), triple.getSecond(), triple.getThird());
    }
}
