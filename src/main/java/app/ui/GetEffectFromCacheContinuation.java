/*
 * Lets the repository's getEffectFromCache call resume after it suspends. invokeSuspend stores the
 * resumed value in result and sets the sign bit of label to mark the resumed state. It then calls
 * getEffectFromCache again with null for its three arguments and this object as continuation,
 * returning that call's result between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.LiveEffectController", f = "LiveEffectController.kt", l = {259, 261}, m = "getEffectFromCache")
public final class GetEffectFromCacheContinuation extends SuspendContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public int label;
    public final EffectRepository controller;

    public GetEffectFromCacheContinuation(EffectRepository repository, Continuation<? super GetEffectFromCacheContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectController@4857.getEffectFromCache$1");
        this.result = obj;
        // This must come before the call, because the re-entered method reads this object's label.
        this.label |= Integer.MIN_VALUE;
        Object effectFromCache = this.controller.getEffectFromCache(null, null, null, this);
        TraceLogger.end("LiveEffectController@4857.getEffectFromCache$1");
        return effectFromCache;
    }
}
