/*
 * Lets the repository's removeEffectByResId call resume after it suspends. invokeSuspend saves the
 * resumed value in result and sets the sign bit of label to mark the resumed state. It then calls
 * removeEffectByResId again with null for both arguments and this object as continuation,
 * returning that call's result between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.LiveEffectController", f = "LiveEffectController.kt", l = {399}, m = "removeEffectByResId")
public final class RemoveEffectByResIdContinuation extends SuspendContinuationImpl {
    public Object firstArg;
    public Object result;
    public int label;
    public final EffectRepository controller;

    public RemoveEffectByResIdContinuation(EffectRepository repository, Continuation<? super RemoveEffectByResIdContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectController@4857.removeEffectByResId$1");
        this.result = obj;
        // This must come before the call, because the re-entered method reads this object's label.
        this.label |= Integer.MIN_VALUE;
        Object removeEffectByResId = this.controller.removeEffectByResId(null, null, this);
        TraceLogger.end("LiveEffectController@4857.removeEffectByResId$1");
        return removeEffectByResId;
    }
}
