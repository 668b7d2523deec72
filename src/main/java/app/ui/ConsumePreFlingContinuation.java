/*
 * Saves the progress of onPreFling on ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection so
 * it can be resumed; availableVelocity, result and label are the state that survives the
 * suspension.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.material.ModalBottomSheetKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1", f = "ModalBottomSheet.kt", l = {775}, m = "onPreFling-QWom1Mo")
public final class ConsumePreFlingContinuation extends SuspendContinuationImpl {
    public long availableVelocity;
    public Object result;
    public int label;
    public final ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection owner;

    public ConsumePreFlingContinuation(ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection consumeSwipeWithinBottomSheetBoundsNestedScrollConnection, Continuation<? super ConsumePreFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = consumeSwipeWithinBottomSheetBoundsNestedScrollConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption; onPreFling is re-entered with this object so
        // it can pick up from the stored label and result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPreFling(0L, this);
    }
}
