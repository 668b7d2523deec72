/*
 * Edit task that, when executed, resumes its held continuation with Unit.
 */
package app.ui;

import kotlin.Unit;

public final class ContinuationUnitResumer extends BaseEditTask {
    public final CoroutineScope2<Unit> continuation;

    @Override
    public final void execute() {
        continuation.resume(Unit.INSTANCE);
    }

    public ContinuationUnitResumer(CoroutineScope2<? super Unit> coroutineScope2) {
        // The unchecked cast holds because a continuation accepting any supertype of Unit also
        // accepts Unit.
        this.continuation = (CoroutineScope2<Unit>) coroutineScope2;
    }
}
