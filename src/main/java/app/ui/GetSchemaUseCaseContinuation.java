/*
 * Keeps the resume state for GetSchemaUseCase and re-enters the static
 * HomeSchemaRepository.fetchSchema when resumed. The stored repository goes first, five nulls
 * follow and this object comes last as the continuation. The fetch result is returned unchanged.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetSchemaUseCase", f = "GetSchemaUseCase.kt", l = {28}, m = "invoke$suspendImpl")
public final class GetSchemaUseCaseContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final HomeSchemaRepository stateLabel;
    public ConsultHomepageSchemaUseCase useCase;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("GetSchemaUseCase@5ec9.invoke$1");
        // The outcome is recorded before the call so the re-entered method gets it through this
        // object.
        this.result = outcome;
        // ORing in Integer.MIN_VALUE changes only the top bit of label.
        this.label |= Integer.MIN_VALUE;
        Object value = HomeSchemaRepository.fetchSchema(this.stateLabel, null, null, null, null, null, this);
        TraceLogger.end("GetSchemaUseCase@5ec9.invoke$1");
        return value;
    }

    public GetSchemaUseCaseContinuation(HomeSchemaRepository homeSchemaRepository, CoroutineContinuation<? super GetSchemaUseCaseContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.stateLabel = homeSchemaRepository;
    }
}
