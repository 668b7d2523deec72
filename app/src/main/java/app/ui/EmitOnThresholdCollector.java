/*
 * Flow collector that calls onReached for each emitted number when enabled is false and the number
 * is at least threshold.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitOnThresholdCollector<T> implements FlowCollector {
    public final boolean enabled;
    public final int threshold;
    public final Function0<Unit> onReached;

    public EmitOnThresholdCollector(int threshold, boolean enabled, Function0 onReached) {
        this.enabled = enabled;
        this.threshold = threshold;
        this.onReached = (Function0<Unit>) onReached;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The value must be a Number or the cast throws; fractions are truncated, so 4.9 counts as
        // 4.
        int intValue = ((Number) value).intValue();
        if (!this.enabled && intValue >= this.threshold) {
            this.onReached.invoke();
        }
        // Never suspends, so each emission finishes before the next one.
        return Unit.INSTANCE;
    }
}
