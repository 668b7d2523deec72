/*
 * Lets the repository's getEffectFromLocal call resume after it suspends. invokeSuspend saves the
 * resumed value in result and sets the sign bit of label to mark the resumed state. It then calls
 * getEffectFromLocal again with null for its three arguments and this object as continuation,
 * returning that result between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.LiveEffectController", f = "LiveEffectController.kt", l = {274}, m = "getEffectFromLocal")
public final class GetEffectFromLocalContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EffectRepository controller;

    public GetEffectFromLocalContinuation(EffectRepository repository, Continuation<? super GetEffectFromLocalContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectController@4857.getEffectFromLocal$1");
        this.result = obj;
        // This must come before the call, because the re-entered method reads this object's label.
        this.label |= Integer.MIN_VALUE;
        Object effectFromLocal = this.controller.getEffectFromLocal(null, null, null, this);
        TraceLogger.end("LiveEffectController@4857.getEffectFromLocal$1");
        return effectFromLocal;
    }
}
