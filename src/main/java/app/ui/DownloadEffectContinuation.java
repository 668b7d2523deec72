/*
 * Lets the repository's downloadEffect call resume after it suspends. invokeSuspend stores the
 * value it resumes with in result and sets the sign bit of label to mark the resumed state. It
 * then calls downloadEffect again, passing null for each argument and this object as continuation,
 * and returns that call's result inside trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.android.live.effect.LiveEffectController", f = "LiveEffectController.kt", l = {63, 65, 67}, m = "downloadEffect")
public final class DownloadEffectContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EffectRepository controller;

    public DownloadEffectContinuation(EffectRepository repository, Continuation<? super DownloadEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveEffectController@4857.downloadEffect$1");
        this.result = obj;
        // This must come before the call, because downloadEffect receives this object and can read
        // label.
        this.label |= Integer.MIN_VALUE;
        Object downloadEffect = this.controller.downloadEffect(null, null, null, this);
        TraceLogger.end("LiveEffectController@4857.downloadEffect$1");
        return downloadEffect;
    }
}
