/*
 * Holds the suspended state of the use case's fetchFromRemote call and re-enters that call when
 * resumed. invokeSuspend records the resumed value, flags label and calls fetchFromRemote with
 * itself. It then either passes the suspension marker up or boxes the finished value in a
 * ResultHolder.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.im.uploader.usecase.GetMediaUploadConfigUseCase", f = "GetMediaUploadConfigUseCase.kt", l = {53}, m = "fetchFromRemote-IoAF18A")
public final class FetchFromRemoteContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final GetMediaUploadConfigUseCase useCase;

    public FetchFromRemoteContinuation(GetMediaUploadConfigUseCase useCase, Continuation<? super FetchFromRemoteContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetMediaUploadConfigUseCase@f52a.fetchFromRemote$1");
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits; that flag is what the re-entered
        // call finds on this continuation.
        this.label |= Integer.MIN_VALUE;
        Object fetchFromRemote = this.useCase.fetchFromRemote(this);
        if (fetchFromRemote == CoroutineSingletons.getCoroutineSuspended()) {
            // The trace section is ended on both return paths, so every begin is matched by an
            // end.
            TraceLogger.end("GetMediaUploadConfigUseCase@f52a.fetchFromRemote$1");
            return fetchFromRemote;
        }
        ResultHolder boxed = ResultHolder.boxImpl(fetchFromRemote);
        TraceLogger.end("GetMediaUploadConfigUseCase@f52a.fetchFromRemote$1");
        return boxed;
    }
}
