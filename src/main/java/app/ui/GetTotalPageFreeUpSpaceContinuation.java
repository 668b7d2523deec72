/*
 * Continuation for DraftAsyncTaskViewModel.getTotalPageFreeUpSpace. On resume it saves the result,
 * sets the sign bit of label and calls the method again with itself and null leading arguments. It
 * returns either the suspension marker or the boxed result, between trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader", f = "DraftLoader.kt", l = 126, m = "getTotalPageFreeUpSpace-BWLJW6A")
public final class GetTotalPageFreeUpSpaceContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DraftAsyncTaskViewModel loader;

    public GetTotalPageFreeUpSpaceContinuation(DraftAsyncTaskViewModel draftAsyncTaskViewModel, CoroutineContinuation<? super GetTotalPageFreeUpSpaceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.loader = draftAsyncTaskViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftLoader@8d42.getTotalPageFreeUpSpace$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object freeUpSpace = this.loader.getTotalPageFreeUpSpace(null, null, null, this);
        // The suspension marker is returned unboxed so the caller suspends too, and the end trace
        // still closes on that path.
        if (freeUpSpace == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.end("DraftLoader@8d42.getTotalPageFreeUpSpace$1");
            return freeUpSpace;
        }
        // Any other value is a raw inline result and is wrapped with Result2.box_impl before being
        // handed back.
        Result2 boxed = Result2.box_impl(freeUpSpace);
        TraceLogger.end("DraftLoader@8d42.getTotalPageFreeUpSpace$1");
        return boxed;
    }
}
