/*
 * Continuation for GetMediaStatusUseCase.fetchFromRemote. Each resumption saves the incoming
 * value, flags label and calls fetchFromRemote again with itself. A suspended marker is returned
 * untouched, while a completed value is boxed by Result2.box, so callers get a wrapped result.
 * Trace begin and end pair on both exits.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.im.media.usecase.GetMediaStatusUseCase", f = "GetMediaStatusUseCase.kt", l = {39}, m = "fetchFromRemote-gIAlu-s")
public final class FetchMediaStatusContinuation extends SuspendContinuationImpl {
    public final GetMediaStatusUseCase useCase;
    public Object result;
    public int label;

    public FetchMediaStatusContinuation(GetMediaStatusUseCase useCase, CoroutineContinuation<? super FetchMediaStatusContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("GetMediaStatusUseCase@f4b7.fetchFromRemote$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object object = useCase.fetchFromRemote(null, this);
        if (object == CoroutineMarkers.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("GetMediaStatusUseCase@f4b7.fetchFromRemote$1");
            return object;
        }
        Result2 box = Result2.box(object);
        TraceLogger.end("GetMediaStatusUseCase@f4b7.fetchFromRemote$1");
        return box;
    }
}
