/*
 * Keeps the resume state for GetPageDataUseCase and, when resumed, calls the static
 * HomepageRepository.fetchHomepageData again. The repository held in stateLabel is passed as the
 * second argument, nulls fill the first and third, and this object goes last as the continuation.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetPageDataUseCase", f = "GetPageDataUseCase.kt", l = {39}, m = "invoke$suspendImpl")
public final class GetPageDataUseCaseContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final HomepageRepository stateLabel;
    public TimestampedRequest useCase;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("GetPageDataUseCase@d833.invoke$1");
        // The outcome must be stored before the re-entry call, since the call receives this
        // object.
        this.result = outcome;
        // Only the sign bit is ORed in; the other bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object value = HomepageRepository.fetchHomepageData(null, this.stateLabel, null, this);
        TraceLogger.end("GetPageDataUseCase@d833.invoke$1");
        return value;
    }

    public GetPageDataUseCaseContinuation(HomepageRepository homepageRepository, CoroutineContinuation<? super GetPageDataUseCaseContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.stateLabel = homepageRepository;
    }
}
