/*
 * Resumes a cancellable coroutine continuation, but only while it is still active.
 */
package app.ui;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationUtils2 {
    /**
     * A null continuation, or one already cancelled or completed, is skipped, so a late or
     * repeated result is dropped instead of resuming twice.
     */
    public static final void resumeIfActive(Object value, CancellableContinuation continuation) {
        if (continuation != null && continuation.isActive()) {
            Result2.constructor_impl(value);
            continuation.resumeWith(value);
        }
    }

    /**
     * Resumes with Unit, for callers that only need to signal completion.
     */
    public static final void resumeUnitIfActive(CancellableContinuation<? super Unit> cancellableContinuation) {
        resumeIfActive(Unit.INSTANCE, cancellableContinuation);
    }
}
