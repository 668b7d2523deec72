/*
 * Holds the resume state for the emit step of the repository's flow collector. When resumed, it
 * saves the result, sets the sign bit of label and calls handleAffinityFlag on the captured
 * emitter again, with false and itself, so that function can pick up from the label it stored.
 * Whatever that call returns is passed straight back.
 */
package app.ui;

import Y.FlowEmitter;

@CoroutineDebugInfo(
        className = "com.ss.android.ugc.aweme.im.sdk.chat.feature.mufquickdm.MufAffinityScoreRepository$1$2",
        fileName = "MufAffinityScoreRepository.kt",
        lineNumbers = 105,
        methodName = "emit"
)
public final class MufAffinityScoreEmitContinuation extends ContinuationImpl2 {
    public final FlowEmitter emitter;
    public Object result;
    public int label;

    public MufAffinityScoreEmitContinuation(FlowEmitter emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MufAffinityScoreRepository@53bc.<init>$1$2$emit$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit tells the suspend function it is being resumed with this continuation.
        Object ret = emitter.handleAffinityFlag(false, this);
        TraceSection.end("MufAffinityScoreRepository@53bc.<init>$1$2$emit$1");
        return ret;
    }
}
