/*
 * Continuation that resumes preload of EffectLoader2 by storing the incoming result, setting the
 * sign bit of label and calling preload again with itself.
 */
package app.ui;

@DebugMetadata(f = "EffectLoader.kt", l = {60}, m = "preload", c = "com.ss.android.ugc.aweme.effect.EffectLoader")
public final class PreloadContinuation2 extends SuspendContinuationImpl {
    public EffectLoader2 savedLoader;
    public Object result;
    public int label;
    public final EffectLoader2 loader;

    public PreloadContinuation2(EffectLoader2 effectLoader2, Continuation<? super PreloadContinuation2> continuation) {
        super((Continuation) continuation);
        this.loader = effectLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectLoader@fcd0.preload$1");
        this.result = obj;
        this.label |= 0x80000000;
        // Whatever preload returns, including a suspension marker, is passed straight back.
        Object objPreload = this.loader.preload(this);
        TraceLogger.end("EffectLoader@fcd0.preload$1");
        return objPreload;
    }
}
