/*
 * Continuation for GetEntityCardLandingPageMutation.operate: on resume it saves the result, flags
 * label, and calls operate again with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.entitycard.api.GetEntityCardLandingPageMutation", f = "GetEntityCardLandingPageMutation.kt", l = 21, m = "operate")
public final class GetEntityCardLandingPageContinuation extends SuspendContinuationImpl {
    public int label;
    public final GetEntityCardLandingPageMutation mutation;
    public Object result;

    public GetEntityCardLandingPageContinuation(GetEntityCardLandingPageMutation getEntityCardLandingPageMutation, Continuation<? super GetEntityCardLandingPageContinuation> continuation) {
        super(continuation);
        this.mutation = getEntityCardLandingPageMutation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetEntityCardLandingPageMutation@1c02.operate$1");
        this.result = result;
        // Sets only the sign bit of label, so the lower bits already stored there are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument; this continuation itself is handed over as the one
        // operate resumes on, and operate's return value is returned unchanged.
        Object operateResult = this.mutation.operate(null, this);
        TraceLogger.end("GetEntityCardLandingPageMutation@1c02.operate$1");
        return operateResult;
    }
}
