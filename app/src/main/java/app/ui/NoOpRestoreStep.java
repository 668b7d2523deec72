/*
 * Shared restore step that ignores both the draft and the continuation and returns Unit at once,
 * so it never suspends.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;

public final class NoOpRestoreStep implements DraftRestoreStep<Object> {

    public static final NoOpRestoreStep INSTANCE = new NoOpRestoreStep();

    @Override
    public Object restore(final Object draft, final ContinuationImpl continuation) {
        return Unit.INSTANCE;
    }
}
