/*
 * Collects request outcomes through one shared instance: successes pass silently, failures are
 * reported, and any other value throws.
 */
package app.ui;

import kotlin.Unit;

public final class CloseGhostMusicTabCollector<T> implements FlowCollector {
    public static final CloseGhostMusicTabCollector INSTANCE = new CloseGhostMusicTabCollector<>();

    @Override
    public final Object emit(Object obj, Continuation ks) {
        if (!(obj instanceof RequestSuccess)) {
            if (!(obj instanceof RequestFailure)) {
                // A null value also ends up here, because instanceof is false for null.
                throw new NoWhenBranchException();
            }
            ErrorReporter.report("reportCloseGhostMusicTab error");
        }
        return Unit.INSTANCE;
    }
}
