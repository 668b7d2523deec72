/*
 * A coroutine that captures an LCP monitor, a start time and a completion status. When run, its
 * body only null-checks the monitor and then finishes with Unit, without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.excluded.ContinuationImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.performance.metrics.lcp.SearchLcpLoadTimeTracker$onCompleteWithStatus$1$1", f = "SearchLcpLoadTimeTracker.kt", l = {}, m = "invokeSuspend")
public final class LcpTrackerCoroutine extends SuspendLambda implements Function2 {
    public final SearchLcpMonitor model;
    public final long startTime;
    public final CompletionStatus status;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SearchLcpLoadTimeTracker@b0f5.onCompleteWithStatus$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown before the monitor is checked.
        ResultUtils.throwOnFailure(value);
        // getClass throws NullPointerException when model is null. That check is the only effect
        // this body has on it.
        this.model.getClass();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("SearchLcpLoadTimeTracker@b0f5.onCompleteWithStatus$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a fresh instance for the continuation and runs its body at once with Unit.
        return ((ContinuationImpl) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public LcpTrackerCoroutine(SearchLcpMonitor model, long startTime, CompletionStatus status, Continuation<? super LcpTrackerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.model = model;
        this.startTime = startTime;
        this.status = status;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // All three captured values are copied into the new instance, and the scope argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new LcpTrackerCoroutine(this.model, this.startTime, this.status, (Continuation) continuation);
    }
}
