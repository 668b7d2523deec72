/*
 * Holds the state of a suspended GetPiListUseCase.invoke call. data, lastState and the two request
 * fields keep values across suspensions, and label tracks progress. When the call resumes,
 * invokeSuspend re-enters invoke with this object inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.home.usecase.GetPiListUseCase", f = "GetPiListUseCase.kt", l = {40, 47, 52, 55}, m = "invoke")
public final class GetPiListUseCaseContinuation extends ContinuationImpl {
    public TimestampedRequest data;
    public HierarchyData2 lastState;
    public LoadState3 request;
    public LoadState3 secondRequest;
    public Object result;
    public final GetPiListUseCase useCase;
    public int label;

    public GetPiListUseCaseContinuation(GetPiListUseCase getPiListUseCase, Continuation<? super GetPiListUseCaseContinuation> continuation) {
        super((Continuation) continuation);
        this.useCase = getPiListUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPiListUseCase@6b87.invoke$1");
        this.result = obj;
        // Under the Kotlin continuation convention, the sign bit of label tells invoke that this
        // object is being resumed rather than passed in for a new call.
        this.label |= Integer.MIN_VALUE;
        Object invoked = this.useCase.invoke(null, this);
        TraceLogger.end("GetPiListUseCase@6b87.invoke$1");
        return invoked;
    }
}
