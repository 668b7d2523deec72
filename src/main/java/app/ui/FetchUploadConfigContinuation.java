/*
 * Keeps the suspended state of fetchUploadConfig on the use case and resumes it. Each resumption
 * stores the incoming value in result, flags label and calls fetchUploadConfig with this object.
 * It returns either the suspension marker unchanged or the completed value boxed by
 * ResultHolder.boxImpl.
 */
package app.ui;

@ContinuationMetadata(c = "com.bytedance.im.uploader.usecase.GetMediaUploadConfigUseCase", f = "GetMediaUploadConfigUseCase.kt", l = {38}, m = "fetchUploadConfig-IoAF18A")
public final class FetchUploadConfigContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final GetMediaUploadConfigUseCase useCase;

    public FetchUploadConfigContinuation(GetMediaUploadConfigUseCase useCase, Continuation<? super FetchUploadConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetMediaUploadConfigUseCase@f52a.fetchUploadConfig$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE adds only the top bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object fetchUploadConfig = this.useCase.fetchUploadConfig(this);
        if (fetchUploadConfig == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("GetMediaUploadConfigUseCase@f52a.fetchUploadConfig$1");
            return fetchUploadConfig;
        }
        // Only a finished value is boxed; the suspension marker must reach the caller as the same
        // object so it can be recognised by identity.
        ResultHolder boxed = ResultHolder.boxImpl(fetchUploadConfig);
        TraceLogger.end("GetMediaUploadConfigUseCase@f52a.fetchUploadConfig$1");
        return boxed;
    }
}
