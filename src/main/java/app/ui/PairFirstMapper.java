/*
 * Mapper that casts its input to a Kotlin Pair and returns the pair's first element.
 */
package app.ui;

import kotlin.Pair;

public final class PairFirstMapper<T, R> implements ValueMapper {
    public static final PairFirstMapper INSTANCE = new PairFirstMapper<>();

    @Override
    public final Object apply(Object pair) {
        return ((Pair) pair).getFirst();
    }
}
