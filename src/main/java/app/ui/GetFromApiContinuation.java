/*
 * Continuation state for the suspending getFromApi call. On resume it stores the result, sets the
 * sign bit of label and calls uploadTraces again with null and itself. It returns whatever that
 * call returns, which may be a suspension marker or a value.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.tools.common.mob.AiChatTrace", f = "AiChatTrace.kt", l = {131}, m = "getFromApi")
public final class GetFromApiContinuation extends SuspendContinuationImpl {

    public final AiTraceUploader uploader;

    public GetFromApiContinuation(AiTraceUploader uploader, CoroutineContinuation<? super GetFromApiContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.uploader = uploader;
    }

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiChatTrace@b54b.getFromApi$1");
        this.result = obj;
        // Sets the sign bit and keeps the lower bits; for example, a label of 1 becomes
        // -2147483647.
        this.label = this.label | Integer.MIN_VALUE;
        Object fromApi = this.uploader.uploadTraces(null, this);
        TraceLogger.end("AiChatTrace@b54b.getFromApi$1");
        return fromApi;
    }
}
