/*
 * Saves the progress of onPostFling on ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection
 * so it can be resumed; availableVelocity, result and label are the state that survives the
 * suspension.
 */
package app.ui;

@DebugMetadata(c = "androidx.compose.material.ModalBottomSheetKt$ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection$1", f = "ModalBottomSheet.kt", l = {784}, m = "onPostFling-RZ2iAVY")
public final class ConsumePostFlingContinuation extends SuspendContinuationImpl {
    public long availableVelocity;
    public Object result;
    public int label;
    public final ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection owner;

    public ConsumePostFlingContinuation(ConsumeSwipeWithinBottomSheetBoundsNestedScrollConnection consumeSwipeWithinBottomSheetBoundsNestedScrollConnection, Continuation<? super ConsumePostFlingContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = consumeSwipeWithinBottomSheetBoundsNestedScrollConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resumption; onPostFling is re-entered with this object so
        // it can pick up from the stored label and result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPostFling(0L, 0L, this);
    }
}
