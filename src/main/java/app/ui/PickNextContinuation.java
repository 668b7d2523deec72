/*
 * Continuation for AutoPickCoordinator.consumeAvailableCandidate, whose metadata lists three
 * suspension lines. On resume it stores the value in savedArg2, sets the sign bit of label and
 * calls the method again with only this object, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator", f = "ConsumerCoordinator.kt", l = {149, 153, 169}, m = "consumeAvailableCandidate")
public final class PickNextContinuation extends ContinuationImpl2 {
    public int label;
    public Object savedArg;
    public Object savedArg2;
    public Object savedState;
    // invokeSuspend writes only label and savedArg2 and leaves this field and the other saved
    // fields unchanged.
    public PickConsumer consumer;

    public final AutoPickCoordinator coordinator;

    public PickNextContinuation(AutoPickCoordinator coordinator, Continuation<? super PickNextContinuation> ks) {
        super((Continuation) ks);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ConsumerCoordinator@9d43.consumeAvailableCandidate$1");
        this.savedArg2 = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = coordinator.consumeAvailableCandidate(this);
        TraceSection.end("ConsumerCoordinator@9d43.consumeAvailableCandidate$1");
        return result;
    }
}
