/*
 * Lets the repository's getEffect call resume after it suspends. invokeSuspend saves the resumed
 * value in result and sets the sign bit of label to mark the resumed state. It then calls
 * getEffect again with null for both arguments and this object as continuation, returning that
 * call's result between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.LiveEffectController", f = "LiveEffectController.kt", l = {287, 288, 291, 292}, m = "getEffect")
public final class GetEffectContinuation2 extends SuspendContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public int label;
    public final EffectRepository controller;

    public GetEffectContinuation2(EffectRepository repository, Continuation<? super GetEffectContinuation2> continuation) {
        super((Continuation) continuation);
        this.controller = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectController@4857.getEffect$4");
        this.result = obj;
        // This must come before the call, because getEffect receives this object and can read
        // label.
        this.label |= Integer.MIN_VALUE;
        Object effect = this.controller.getEffect(null, null, this);
        TraceLogger.end("LiveEffectController@4857.getEffect$4");
        return effect;
    }
}
