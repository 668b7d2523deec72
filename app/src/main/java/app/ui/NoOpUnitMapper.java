/*
 * Mapper that ignores its input and always returns Kotlin's Unit singleton, shared through
 * INSTANCE.
 */
package app.ui;

import kotlin.Unit;

public final class NoOpUnitMapper<T, R> implements Mapper {
    public static final NoOpUnitMapper INSTANCE = new NoOpUnitMapper<>();

    @Override
    public final Object apply(Object t) {
        return Unit.INSTANCE;
    }
}
