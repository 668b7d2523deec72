/*
 * Returns the second component of a kotlin Pair through a shared stateless INSTANCE, and a
 * non-Pair input fails the cast.
 */
package app.ui;

import kotlin.Pair;

public final class PairSecondMapper<T, R> implements Mapper {
    public static final PairSecondMapper INSTANCE = new PairSecondMapper<>();

    @Override
    public final Object apply(Object it) {
        return ((Pair) it).getSecond();
    }
}
