/*
 * Holds the suspended state of ProfileRecordEffectPreloadComponent.ensureEffectReady: a callback
 * slot, another saved value, the resume label and the last result. When resumed it wraps the
 * re-entry in trace markers and calls ensureEffectReady again with itself as the continuation.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.record.component.ProfileRecordEffectPreloadComponent", f = "ProfileRecordEffectPreloadComponent.kt", l = {59}, m = "ensureEffectReady")
public final class EnsureEffectContinuation extends SuspendContinuationImpl {
    public Function2 L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final ProfileRecordEffectPreloadComponent this$0;

    public EnsureEffectContinuation(ProfileRecordEffectPreloadComponent component, Continuation<? super EnsureEffectContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ProfileRecordEffectPreloadComponent@885e.ensureEffectReady$1");
        this.result = result;
        // Sets the top bit of label before re-entering and passes null for the callback; L$0 is
        // the field typed to hold a Function2.
        this.label |= 0x80000000;
        Object outcome = this.this$0.ensureEffectReady(null, this);
        TraceLogger.end("ProfileRecordEffectPreloadComponent@885e.ensureEffectReady$1");
        return outcome;
    }
}
