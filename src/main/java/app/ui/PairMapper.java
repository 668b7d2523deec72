/*
 * Stateless mapper that pairs any input with EmptyResult10.INSTANCE; the shared INSTANCE serves
 * all callers.
 */
package app.ui;

import kotlin.Pair;

public final class PairMapper<T, R> implements ResultMapper4 {
    public static final PairMapper INSTANCE = new PairMapper();

    @Override
    public final Object apply(Object obj) {
        return new Pair(obj, EmptyResult10.INSTANCE);
    }
}
