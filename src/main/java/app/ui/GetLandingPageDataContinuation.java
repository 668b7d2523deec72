/*
 * Resumes GetLandingPageDataMutation.operate: it stores the incoming result, sets the sign bit of
 * label, and re-enters operate with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.aggregationproscons.api.GetLandingPageDataMutation", f = "GetLandingPageDataMutation.kt", l = 23, m = "operate")
public final class GetLandingPageDataContinuation extends SuspendContinuationImpl {
    public int label;
    public final GetLandingPageDataMutation mutation;
    public Object result;

    public GetLandingPageDataContinuation(GetLandingPageDataMutation getLandingPageDataMutation, Continuation<? super GetLandingPageDataContinuation> continuation) {
        super(continuation);
        this.mutation = getLandingPageDataMutation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetLandingPageDataMutation@4984.operate$1");
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        // Whatever operate returns, a value or a suspension marker, is passed straight back to the
        // caller.
        Object operateResult = this.mutation.operate(null, this);
        TraceLogger.end("GetLandingPageDataMutation@4984.operate$1");
        return operateResult;
    }
}
