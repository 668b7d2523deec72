/*
 * Continuation that resumes fetchAndDownloadEffectPackage of EffectLoader2. It stores the incoming
 * result, sets the sign bit of label and re-enters the fetch with itself as the continuation.
 */
package app.ui;

@DebugMetadata(f = "EffectLoader.kt", l = {292}, m = "fetchAndDownloadEffectPackage-IoAF18A", c = "com.ss.android.ugc.aweme.effect.EffectLoader")
public final class FetchPackageContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final EffectLoader2 loader;

    public FetchPackageContinuation(EffectLoader2 effectLoader2, Continuation<? super FetchPackageContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = effectLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EffectLoader@fcd0.fetchAndDownloadEffectPackage$1");
        // The result is stored before re-entry so the re-entered fetch can read it from this
        // object.
        this.result = obj;
        this.label |= 0x80000000;
        Object objFetchAndDownloadEffectPackage = this.loader.fetchAndDownloadEffectPackage(this);
        // A suspension marker passes through unchanged, while a finished value is boxed into
        // Result2 before returning.
        if (objFetchAndDownloadEffectPackage == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("EffectLoader@fcd0.fetchAndDownloadEffectPackage$1");
            return objFetchAndDownloadEffectPackage;
        }
        Result2 boxedResult = Result2.box_impl(objFetchAndDownloadEffectPackage);
        TraceLogger.end("EffectLoader@fcd0.fetchAndDownloadEffectPackage$1");
        return boxedResult;
    }
}
