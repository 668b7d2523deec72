/*
 * Holds the suspended state of DistinctValueCollector.emit. When resumed, invokeSuspend stores the
 * value in result and marks label. It then calls emit again with a null value and this object, so
 * emit can continue from its saved label.
 */
package app.ui;

import Y.DistinctValueCollector;

@CoroutineTrace(c = "kotlinx.coroutines.flow.DistinctFlowImpl$collect$2", f = "Distinct.kt", l = 77, m = "emit")
public final class DistinctEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DistinctValueCollector collector;

    public DistinctEmitContinuation(DistinctValueCollector distinctValueCollector, Continuation continuation) {
        super(continuation);
        this.collector = distinctValueCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention that flags this call to
        // emit as a resumption.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
