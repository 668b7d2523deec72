/*
 * Continuation that resumes outer.hasOnlyPreviouslyShownCandidates. invokeSuspend saves the
 * incoming value to result, ORs the sign bit into label and calls the method again with this
 * object alone, traced between begin and end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.orchestration.ConsumerCoordinator", f = "ConsumerCoordinator.kt", l = {96}, m = "hasOnlyPreviouslyShownCandidates")
public final class HasUsedContinuation extends ContinuationImpl2 {
    // invokeSuspend leaves state and savedArg untouched, so any value they hold was put there by
    // other users of this continuation.
    public int state;
    public Object savedArg;
    public Object result;
    public int label;

    public final AutoPickCoordinator outer;

    public HasUsedContinuation(AutoPickCoordinator outer, Continuation<? super HasUsedContinuation> ks) {
        super((Continuation) ks);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("ConsumerCoordinator@9d43.hasOnlyPreviouslyShownCandidates$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = outer.hasOnlyPreviouslyShownCandidates(this);
        TraceSection.end("ConsumerCoordinator@9d43.hasOnlyPreviouslyShownCandidates$1");
        return result;
    }
}
