/*
 * Implements the delay as an immediate return of Unit, so callers go on without waiting for any
 * time to pass.
 */
package app.ui;

import kotlin.Unit;

public final class NoOpDelayScheduler implements DelayScheduler {
    @Override
    public Object delay(long j, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
