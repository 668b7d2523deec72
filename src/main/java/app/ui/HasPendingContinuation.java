/*
 * Continuation used to resume AutoPickCoordinator.hasAvailableCandidate. On resume it keeps the
 * incoming value in result, marks label with its sign bit and re-enters the method with this
 * object as its only argument, wrapped in a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator", f = "ConsumerCoordinator.kt", l = {74}, m = "hasAvailableCandidate")
public final class HasPendingContinuation extends ContinuationImpl2 {
    // This class never writes savedResult; invokeSuspend changes only result and label.
    public Object savedResult;
    public Object result;
    public int label;

    public final AutoPickCoordinator coordinator;

    public HasPendingContinuation(AutoPickCoordinator coordinator, Continuation<? super HasPendingContinuation> ks) {
        super((Continuation) ks);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ConsumerCoordinator@9d43.hasAvailableCandidate$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = coordinator.hasAvailableCandidate(this);
        TraceSection.end("ConsumerCoordinator@9d43.hasAvailableCandidate$1");
        return result;
    }
}
