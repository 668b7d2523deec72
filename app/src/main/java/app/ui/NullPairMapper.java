/*
 * Wraps each input as a Pair whose first element is null and passes that pair to ApiCall2.just.
 */
package app.ui;

import kotlin.Pair;

public final class NullPairMapper<T, R> implements Mapper {
    public static final NullPairMapper INSTANCE = new NullPairMapper();

    @Override
    public final Object apply(Object obj) {
        return ApiCall2.just(new Pair(null, obj));
    }
}
